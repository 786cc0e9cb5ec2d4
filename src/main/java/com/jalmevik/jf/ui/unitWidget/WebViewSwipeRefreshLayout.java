/*
 * Lets pull-to-refresh use a registered view's scroll offset to decide whether its content can
 * still scroll up.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 包着 WebView 的下拉刷新：只有网页已经滚到顶时下拉才触发刷新，否则交给网页自己滚动。
 */
public class WebViewSwipeRefreshLayout extends SwipeRefreshLayout {

    private ViewGroup mViewGroup;

    public WebViewSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WebViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置判断是否在顶部的网页控件
     */
    public void setViewGroup(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mViewGroup != null) {
            // Any positive scrollY counts as scrolled down, so the gesture goes to the page; at 0
            // a pull starts a refresh. Without a registered view, the default check is used.
            return mViewGroup.getScrollY() > 0;
        }
        return super.canChildScrollUp();
    }
}
