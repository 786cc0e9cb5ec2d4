/*
 * Shows a community web page in a WebView with pull-to-refresh and a progress bar. initUi binds
 * the views and calls initView, which configures the WebView, builds the page URL from the stored
 * location, the user name and a hashed token, and loads it. WebView progress callbacks and the
 * back key post messages to one Handler, which moves the progress bar, stops the refresh indicator
 * at 100 and steps back through WebView history. Links to any URL other than the configured life
 * page open in WebActivity.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.WebViewSwipeRefreshLayout;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.Objects;

public class CommercialServiceAc extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view fields are filled by ButterKnife.bind in initUi and are null before that call.
     */
    @BindView(R.id.live_title)
    TitleBar mTitleBar;
    @BindView(R.id.live_swipe_container)
    WebViewSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.live_web_view)
    WebView mWebView;
    @BindView(R.id.live_progress)
    ProgressBar mProgressBar;

    /**
     * All UI updates go through this handler, with msg.what as the code: 100 means loading
     * finished, -1 means go back in history, and any other value is a progress percentage. Because
     * -1 and 100 are reserved, a progress of 100 from onProgressChanged also ends the swipe
     * refresh started by onRefresh.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                mSwipeRefreshLayout.setRefreshing(false);
                mProgressBar.setProgress(100);
                mProgressBar.setVisibility(View.GONE);
            } else if (msg.what == -1) {
                webViewGoBack();
            } else {
                mProgressBar.setProgress(msg.what);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_commercial_service;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void onClick(View v) {

    }

    public void initView() {
        mTitleBar.setTitle("社区");
        mTitleBar.setBack(true);
        mSwipeRefreshLayout.setViewGroup(mWebView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initWebView();
        String latAndLng = SharedPreferencesUtils.getLatAndLng();
        // Expects the stored value to hold latitude and longitude separated by a comma; for
        // example "30.5,114.3" gives lat "30.5" and lng "114.3". split[1] is read outside the try,
        // so a value with no comma throws here.
        String[] split = latAndLng.split(",");
        String lat = split[0];
        String lng = split[1];

        try {
            // requireNonNull throws if the map has no PAGE_H5_LIFE entry; the catch below then
            // only prints the trace and no page is loaded.
            String url1 = Objects.requireNonNull(SplashActivity.map.get("PAGE_H5_LIFE")).getGO_URL();
            String userName = SharedPreferencesUtils.getUserName(this);
            String url2;
            // A logged-in user gets FKEY from a token of their own name plus their user id.
            // Otherwise the token is built from the INIT_USER entry's URL and USER_ID is left
            // empty, while string concatenation writes the null userName as the text "null".
            if (userName != null){
                url2 = url1 + "?USERNAME=" + userName
                        + "&FKEY=" + CrcUtil.MD5(Constant.getToken(userName))
                        + "&USER_ID=" + SharedPreferencesUtils.getUserId(this)
                        +"&latitude="+lat+"&longitude="+lng;
            }else{
                url2 = url1 + "?USERNAME=" + userName
                        + "&FKEY=" + CrcUtil.MD5(Constant.getToken(Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL()))
                        + "&USER_ID="
                        +"&latitude="+lat+"&longitude="+lng;
            }
            mWebView.loadUrl(url2);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Back is consumed only while the WebView has history, and going back is posted through
        // the handler as message -1. Otherwise false is returned so the activity handles back as
        // usual.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                handler.sendEmptyMessage(-1);
                return true;
            }
            return false;
        });
    }

    /**
     * web view返回
     */
    private void webViewGoBack() {
        mWebView.goBack();
    }

    // 配置webview
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // The same app-private folder serves as the path for the web database, the geolocation
        // database and the app cache.
        String dir = "/data/data/" + getApplication().getPackageName() + "/databases/";

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置排列方式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染优先级
        // LOAD_NO_CACHE makes every load and every pull-to-refresh reload fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓冲的模式
        webSettings.setAppCachePath(dir);// 设置缓冲路径
        webSettings.setAppCacheEnabled(true);// 支持建立缓冲

        mWebView.requestFocus();
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress value, from 0 to 100, is posted as the message code. At 100 the
                // handler hides the bar and stops refreshing.
                handler.sendEmptyMessage(newProgress);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the exact base URL of the life page stays in this WebView. Any other link
                // is handed to WebActivity as child_url under the title "社区", and true cancels
                // loading it here.
                if (!url.equals(Objects.requireNonNull(SplashActivity.map.get("PAGE_H5_LIFE")).getGO_URL())) {
                    Intent intent = new Intent(CommercialServiceAc.this, WebActivity.class);
                    intent.putExtra("name", "社区");
                    intent.putExtra("child_url", url);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloading raises progress again, and that progress is what clears the refresh spinner
        // through the handler.
        if (mWebView != null) {
            mWebView.reload();
        }
    }
}
