/*
 * Checks a simple phone-number shape and groups card numbers in fours for display.
 */
package com.zaldelor.steward.util;

import android.text.TextUtils;

/**
 * 正则校验与号码格式化。
 */
public class RegularUtils {

    /**
     * 简单手机号校验：1 开头的 11 位数字
     */
    public static boolean isMobileSimple(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }

    /**
     * 卡号每 4 位加一个空格，如 "6222020200112233" → "6222 0202 0011 2233"
     */
    public static String formatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        // Spaces are stripped first, so formatting an already grouped number gives the same
        // result. The lookahead stops a trailing space, e.g. "12345" gives "1234 5".
        return num.replace(" ", "").replaceAll("(.{4})(?=.)", "$1 ");
    }
}
