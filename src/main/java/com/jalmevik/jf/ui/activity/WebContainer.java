/*
 * Shows one web page in a WebView under a title bar, with pull-to-refresh and a progress bar.
 * initUi finds the views and configures the WebView. initData then reads the title and url extras
 * and passes them to load, which subclasses call with other extra names. load needs the views from
 * initUi, so initUi must run first. Page progress callbacks drive the bar and also stop the
 * refresh spinner. Back presses step through page history before the activity closes.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.unitWidget.WebViewSwipeRefreshLayout;

/**
 * 模块和横幅的网页容器（RouterUtils 打开）：extra "title" 为标题，"url" 为已拼好参数的地址
 */
public class WebContainer extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView mWebTitleText;
    private WebViewSwipeRefreshLayout mSwipeContainer;
    private WebView webView;
    private ProgressBar mProgress;

    @Override
    public int initContentView() {
        return R.layout.activity_web_detail;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initUi() {
        mWebTitleText = findViewById(R.id.web_title_text);
        mSwipeContainer = findViewById(R.id.swipe_container);
        webView = findViewById(R.id.web_view);
        mProgress = findViewById(R.id.progress);
        mSwipeContainer.setViewGroup(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load every link itself instead of passing it
                // to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 100 means the load has ended, so the spinner started by a pull stops
                // and the bar hides. Any lower value, such as 40 after a reload, shows the bar
                // again.
                if (newProgress == 100) {
                    mSwipeContainer.setRefreshing(false);
                    mProgress.setVisibility(View.GONE);
                } else {
                    mProgress.setVisibility(View.VISIBLE);
                }
                mProgress.setProgress(newProgress);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // An extra that is absent arrives as null, and load handles that.
        load(intent.getStringExtra("title"), intent.getStringExtra("url"));
    }

    protected void load(String title, String url) {
        mWebTitleText.setText(title);
        // A null url leaves the page blank but still sets the title. A null title shows empty
        // text.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        // The back arrow goes through onBackPressed, so it also steps back through page history
        // first.
        findViewById(R.id.web_title_iv_back).setOnClickListener(this);
        mSwipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.web_title_iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back only goes to the previous page. The activity
        // finishes only from the first page loaded.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current page. The spinner it shows is cleared in
        // onProgressChanged when progress reaches 100.
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown and must not be used after
        // this point.
        webView.destroy();
        super.onDestroy();
    }
}
