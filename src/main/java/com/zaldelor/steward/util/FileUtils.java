/*
 * Empties a directory recursively, deleting each child depth first while keeping the directory
 * itself.
 */
package com.zaldelor.steward.util;

import java.io.File;

/**
 * 文件操作。
 */
public class FileUtils {

    /**
     * 删除目录下的所有文件和子目录，保留目录本身
     */
    public static boolean deleteAllInDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        return deleteChildren(new File(dirPath));
    }

    private static boolean deleteChildren(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read, and that is
        // reported as false.
        if (files == null) {
            return false;
        }
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory. A failure
                // clears ok, but the loop keeps deleting the rest.
                ok &= deleteChildren(file);
            }
            ok &= file.delete();
        }
        return ok;
    }
}
