/*
 * Sends info messages to logcat under one tag, only when BuildConfig.DEBUG is true.
 */
package com.zaldelor.steward.util;

import android.util.Log;

import com.zaldelor.steward.BuildConfig;

/**
 * 调试日志，仅 debug 包输出。
 */
public class CJLog {

    private static final String TAG = "CJLog";

    public static void i(String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
