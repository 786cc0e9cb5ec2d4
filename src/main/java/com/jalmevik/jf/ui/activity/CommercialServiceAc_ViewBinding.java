/*
 * Binds the four view fields of CommercialServiceAc by looking up their ids under a root view, and
 * sets them back to null on unbind.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.WebViewSwipeRefreshLayout;

public class CommercialServiceAc_ViewBinding implements Unbinder {
    private CommercialServiceAc target;

    /**
     * Uses the window's decor view as the root, so all four views must be in the activity's
     * content layout.
     */
    public CommercialServiceAc_ViewBinding(CommercialServiceAc target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommercialServiceAc_ViewBinding(CommercialServiceAc target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given type,
        // and the quoted field name appears in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitleBar'", TitleBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.live_swipe_container, "field 'mSwipeRefreshLayout'", WebViewSwipeRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.live_web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CommercialServiceAc target = this.target;
        // Unbinding works once. The target is cleared first, so a second call throws instead of
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mSwipeRefreshLayout = null;
        target.mWebView = null;
        target.mProgressBar = null;
    }
}
