/*
 * Wraps a second private preferences file, "app_share", kept apart from the "dong" file, with
 * static put, get and remove helpers for int, String and boolean values.
 * getDefaultSharedPreferences opens the file on first use and caches it, and every other method
 * goes through it. Writes use apply, so they are committed asynchronously and the call returns
 * before the disk write finishes.
 */
package com.jalmevik.jf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存数据到sharedPreferences中，方便进行数据的存取和操作
 *
 */
public class SharedUtil {

    private static final String SHARED_PATH = "app_share";
   /**
    * Cached after the first call. Contexts passed later are not used to reopen the file.
    */
   private static SharedPreferences sharedPreferences;
    
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
    
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }
    
    public static int getInt(Context context, String key) {
        // Returns 0 when the key is missing, so a stored 0 and an absent key read the same.
        return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        // Null when the key is missing.
        return getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    
    /**
     * The caller's def is returned when the key is missing.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return getDefaultSharedPreferences(context).getBoolean(key, def);

    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.remove(key);
        editor.apply();
    }
}
