/*
 * Implements every ViewPager page-change callback as an empty method. Because the class is
 * concrete, an instance with no overrides simply ignores paging events.
 */
package com.zaldelor.steward.listener;

import android.support.v4.view.ViewPager;

/**
 * ViewPager.OnPageChangeListener 的空实现，只重写需要的方法。
 */
public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
