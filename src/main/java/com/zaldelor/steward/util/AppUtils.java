/*
 * Reads this app's version name and compares dotted version strings numerically, segment by
 * segment.
 */
package com.zaldelor.steward.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息。
 */
public class AppUtils {

    /**
     * 当前版本名，如 "4.0.0"；取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null, so callers always get a non-null string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 逐段比较版本号：version1 较新返回 1，相同返回 0，较旧返回 -1，如 ("4.1.0", "4.0.9") → 1
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.trim().split("\\.");
        String[] v2 = version2.trim().split("\\.");
        // The shorter version is padded with zeros, so "4.0" equals "4.0.0". Trace
        // ("4.1.0","4.0.9"): segment 0 is 4 vs 4; segment 1 is 1 vs 0, so the result is 1.
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int a = i < v1.length ? parse(v1[i]) : 0;
            int b = i < v2.length ? parse(v2[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        // Non-digits are stripped, so "2-beta" reads as 2 and "rc" as 0. A digit run too large for
        // int makes parseInt throw NumberFormatException.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
