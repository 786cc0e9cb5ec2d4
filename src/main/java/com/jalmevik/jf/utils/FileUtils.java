/*
 * Supplies the app's picture directory path and, for each key, a file name that is generated once
 * and then kept in the "file_utils" preferences, so later calls reuse it.
 */
package com.jalmevik.jf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * 文件目录与文件名
 */
public class FileUtils {

    private static final String PREF_NAME = "file_utils";

    /**
     * 图片存放目录（应用外部文件目录下的 Pictures），以 "/" 结尾，调用方直接拼文件名。
     * 目录不存在时先创建。外部存储不可用时退回内部文件目录。
     */
    public static String getImageDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 某类文件（如 "image"）在本机固定使用的文件名：第一次调用时生成并保存，以后都返回同一个值，
     * 例如 "image_3f2a9c1e"。
     */
    public static String getValue(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(key, null);
        if (value == null) {
            // Takes the first 8 hex characters of a random UUID after its dashes are removed, so
            // key "image" gives "image_" followed by 8 hex digits.
            value = key + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            // apply writes to disk asynchronously, but the in-memory preferences see the value at
            // once, so an immediate second call returns the same name.
            sp.edit().putString(key, value).apply();
        }
        return value;
    }
}
