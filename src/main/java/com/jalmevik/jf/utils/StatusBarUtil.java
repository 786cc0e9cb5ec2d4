/*
 * Makes the status bar transparent, then either pads the root layout below it or lets content run
 * under it while adding the bar height to one chosen view's top margin. Both public methods share
 * transparentStatusBar for the window flags and colour; the offset path marks its view with a tag
 * so the margin is added only once.
 */
package com.jalmevik.jf.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalmevik.jf.R;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 状态栏全透明，内容仍然从状态栏下方开始（根布局 fitsSystemWindows）。
     */
    public static void setTransparent(Activity activity) {
        transparentStatusBar(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            // Requesting insets again makes the new fitsSystemWindows setting take effect even if
            // insets were already dispatched to this view.
            root.requestApplyInsets();
        }
    }

    /**
     * 状态栏全透明，内容延伸到状态栏下（用于顶部是图片的界面）。
     * needOffsetView 不为 null 时给它加上状态栏高度的上边距，使它不被状态栏盖住。
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        transparentStatusBar(activity);
        if (needOffsetView == null) {
            return;
        }
        // 已经让出过位置的控件带有这个标记，避免重复加边距
        Object haveSetOffset = needOffsetView.getTag(R.id.status_bar_offset_tag);
        // The null check comes before unboxing so views that were never offset do not throw.
        if (haveSetOffset != null && (Boolean) haveSetOffset) {
            return;
        }
        ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // Example: a 72 px status bar turns a 16 px top margin into 88 px.
            mlp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(mlp);
        }
        // The view is marked even when its layout params have no margins, so later calls never
        // retry it.
        needOffsetView.setTag(R.id.status_bar_offset_tag, true);
    }

    private static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would draw a system scrim over the transparent colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the reported insets unchanged when system bars hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform's own dimension resource and falls back to 0 when the lookup finds
        // none.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
