/*
 * Tab pager whose titles come from a parallel list of business beans: page i shows the i-th
 * fragment and takes the i-th bean's name as its title.
 */
package com.zaldelor.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaldelor.steward.bean.businessWholeBean;

import java.util.List;

/**
 * Shopping-mall business pages; each page's tab title is its business name.
 */
public class FragmentAdapter extends TabFragmentPageAdapter {
    private final List<businessWholeBean> mTitles;

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<businessWholeBean> titles) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as the fragment list.
        return mTitles.get(position).getName();
    }
}
