/*
 * Shows a short Toast using the application context, so Utils.init must have run first.
 */
package com.zaldelor.steward.util;

import android.widget.Toast;

/**
 * Toast 提示。
 */
public class T {

    public static void show(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
