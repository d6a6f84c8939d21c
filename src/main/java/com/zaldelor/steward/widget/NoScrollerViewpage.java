/*
 * Adds no behaviour: both constructors pass straight to NoScrollViewPager, so it blocks swipes the
 * same way.
 */
package com.zaldelor.steward.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some screens use for NoScrollViewPager.
 */
public class NoScrollerViewpage extends NoScrollViewPager {

    public NoScrollerViewpage(Context context) {
        super(context);
    }

    public NoScrollerViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
