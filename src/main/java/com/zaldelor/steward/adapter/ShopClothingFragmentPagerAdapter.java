package com.zaldelor.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the to-shop check screen (all / arrived / not arrived): a TabFragmentPageAdapter.
 */
public class ShopClothingFragmentPagerAdapter extends TabFragmentPageAdapter {

    public ShopClothingFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
