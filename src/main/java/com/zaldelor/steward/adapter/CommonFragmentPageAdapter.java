/*
 * Pages a fixed array of fragments, one page per array slot.
 */
package com.zaldelor.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CommonFragmentPageAdapter extends FragmentPagerAdapter {

    private Fragment[] datas;

    public CommonFragmentPageAdapter(FragmentManager fm, Fragment[] datas) {
        super(fm);
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return datas[position];
    }

    @Override
    public int getCount() {
        // A null array gives zero pages. getItem indexes the array directly, so positions must
        // stay below its length.
        return datas == null ? 0 : datas.length;
    }
}
