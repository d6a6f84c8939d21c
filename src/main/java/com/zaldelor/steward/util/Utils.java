/*
 * Holds the application context for helpers that have no caller's context, and throttles clicks.
 * init must be called before getContext, which returns null until then.
 */
package com.zaldelor.steward.util;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

/**
 * 全局工具：保存 Application 上下文，并提供防重复点击判断。
 */
public class Utils {

    private static Context context;
    /**
     * 两次有效点击的最小间隔（毫秒）
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * -1 marks that no click has happened yet, so the first call always passes. elapsedRealtime
     * counts from boot and ignores wall-clock changes.
     */
    private static long lastClickTime = -1;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 距上次有效点击已过 500 ms 时返回 true（本次点击有效），500 ms 内的连续点击返回 false
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime < 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks move the mark, so taps keep being rejected until 500 ms after
            // the last accepted one; e.g. taps at 0, 300 and 600 ms pass, fail and pass.
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
