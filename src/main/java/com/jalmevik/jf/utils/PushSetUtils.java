/*
 * Copies the current cell ID and user ID into the "push_set" preferences under fixed keys, and
 * deletes the key instead when the source value is null or empty.
 */
package com.jalmevik.jf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 推送的标签和别名。标签是用户所在小区的 CELL_ID（按小区推送通知），别名是用户 USER_ID（推给个人）。
 * 登录、切换小区后调用即更新；退出登录后调用，取到的值为空，即清除。
 * 推送 SDK 不在本工程里，设置结果记在 "push_set" 中，由推送服务注册时读取。
 */
public class PushSetUtils {

    private static final String PREF_NAME = "push_set";
    private static final String KEY_TAG = "tag";
    private static final String KEY_ALIAS = "alias";

    //设置标签
    public void setTag(Context context) {
        save(context, KEY_TAG, SharedPreferencesUtils.getCellID(context));
    }

    //设置别名
    public void setAlias(Context context) {
        save(context, KEY_ALIAS, SharedPreferencesUtils.getUserId(context));
    }

    private void save(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // Removing the key means a later getString returns its default, not an empty string.
        if (TextUtils.isEmpty(value)) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // apply commits asynchronously, and the in-memory values change immediately.
        editor.apply();
    }
}
