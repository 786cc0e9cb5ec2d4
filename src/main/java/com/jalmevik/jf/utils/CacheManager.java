/*
 * Measures and deletes the contents of the internal cache directory and, when external storage is
 * mounted, the external cache directory. Sizes are summed by recursing through listFiles, and
 * deletion empties subdirectories depth-first but keeps the top cache folders. The byte total is
 * formatted in steps of 1024 up to TB.
 */
package com.jalmevik.jf.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的大小统计与清理（内部缓存目录和外部缓存目录）
 */
public class CacheManager {

    /**
     * 缓存总大小，格式见 {@link #getFormatSize(double)}，没有缓存时是 "0.0Byte"。
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // A null directory or an unlistable folder adds 0 instead of failing.
        long cacheSize = getFolderSize(context.getCacheDir());
        // External cache is counted only while external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录里的内容，目录本身保留。
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete cannot remove a directory
                // that still has entries.
                deleteDir(child);
            }
            // The delete result is ignored, so files that cannot be deleted simply stay.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                // Only file lengths are summed; directory entries themselves add nothing.
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 例：0 → "0.0Byte"，512 → "512.0Byte"，1536 → "1.50KB"，3145728 → "3.00MB"。
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed, e.g. 512 gives "512.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Converting through Double.toString rounds the decimal text, to two places half up.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Example: 1099511627776 bytes gives exactly 1 TB and prints "1.00TB".
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
