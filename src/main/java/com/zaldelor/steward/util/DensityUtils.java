/*
 * Converts dp to pixels and reports screen size from the application's current display metrics, so
 * Utils.init must have run first.
 */
package com.zaldelor.steward.util;

import android.util.DisplayMetrics;

/**
 * 屏幕宽高与 dp/px 换算。
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int getScreenW() {
        return metrics().widthPixels;
    }

    public static int getScreenH() {
        return metrics().heightPixels;
    }
}
