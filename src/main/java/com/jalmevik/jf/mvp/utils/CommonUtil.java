/*
 * Hides the soft keyboard for an activity, using the window token of the focused view or, failing
 * that, of the decor view.
 */
package com.jalmevik.jf.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面通用工具
 */
public class CommonUtil {

    /**
     * 收起软键盘。没有获得焦点的控件时用窗口的 DecorView 的 token。
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service there is nothing to hide.
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Every view in the window carries the same window token, so the decor view can stand
            // in when no view has focus.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
