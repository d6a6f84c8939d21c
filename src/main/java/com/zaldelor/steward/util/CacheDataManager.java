/*
 * Measures and empties the app's internal cache directory, plus the external one when storage is
 * mounted. Sizes are summed recursively and rendered as a two-decimal KB/MB/GB string. Clearing
 * deletes everything inside the cache directories but keeps the directories themselves.
 */
package com.zaldelor.steward.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部 cache 目录）的大小统计与清理。
 */
public class CacheDataManager {

    /**
     * 缓存总大小，如 "0MB"、"12.34KB"、"1.50MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // External cache counts only while storage is mounted. getExternalCacheDir can still
        // return null, which getFolderSize treats as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录内容（目录本身保留）
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null when the directory cannot be read, so that case is skipped rather
        // than failing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a non-empty directory.
                // Delete results are ignored, so files that cannot be deleted remain without any
                // error.
                deleteDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 不足 1KB 记为 "0MB"
     */
    private static String getFormatSize(double size) {
        // Trace: 500 bytes is under 1 KB, giving "0MB". 12,640 bytes is 12.34375 KB, giving
        // "12.34KB". 1,572,864 bytes is exactly 1.5 MB, giving "1.50MB".
        double kb = size / 1024;
        if (kb < 1) {
            return "0MB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return scale(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return scale(mb) + "MB";
        }
        return scale(gb) + "GB";
    }

    private static String scale(double value) {
        // new BigDecimal(double) takes the exact binary value before rounding half up to two
        // places.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
