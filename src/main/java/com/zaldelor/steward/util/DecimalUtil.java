/*
 * Does money arithmetic on decimal strings with BigDecimal, which keeps amounts free of binary
 * floating-point error. Every string method parses its inputs through of and returns plain text
 * with no exponent notation.
 */
package com.zaldelor.steward.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额计算（BigDecimal）：加减乘结果保留两位小数；单参数 multiply 把元转为分。
 */
public class DecimalUtil {

    /**
     * Null or empty text counts as zero, and surrounding spaces are trimmed. Any other non-numeric
     * text makes the BigDecimal constructor throw NumberFormatException.
     */
    private static BigDecimal of(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String add(String v1, String v2) {
        // Rounds half-up to two places, e.g. add("0.125", "") gives "0.13".
        return of(v1).add(of(v2)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String subtract(String v1, String v2) {
        return of(v1).subtract(of(v2)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String multiply(String v1, String v2) {
        return of(v1).multiply(of(v2)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 元转分，如 "12.5" → "1250"
     */
    public static String multiply(String yuan) {
        // Rounds half-up to whole units, e.g. "12.345" becomes 1234.5 and then "1235".
        return of(yuan).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * v1 / v2，保留 scale 位小数
     */
    public static Double div(double v1, double v2, int scale) {
        // A zero v2 makes divide throw ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
