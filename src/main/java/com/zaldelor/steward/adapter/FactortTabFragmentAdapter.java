/*
 * Adds nothing of its own: the fragment manager and the page fragments go straight to
 * TabFragmentPageAdapter, which turns the list into an array.
 */
package com.zaldelor.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the add-clothing steps: a TabFragmentPageAdapter.
 */
public class FactortTabFragmentAdapter extends TabFragmentPageAdapter {

    public FactortTabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
