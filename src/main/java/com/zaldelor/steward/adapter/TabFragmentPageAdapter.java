package com.zaldelor.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * CommonFragmentPageAdapter fed from a list of already-created fragments (tab pages).
 */
public class TabFragmentPageAdapter extends CommonFragmentPageAdapter {

    public TabFragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments.toArray(new Fragment[0]));
    }
}
