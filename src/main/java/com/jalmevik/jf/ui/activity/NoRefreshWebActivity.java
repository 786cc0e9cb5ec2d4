/*
 * Shows one web page with a title bar and a progress bar but no pull-to-refresh. initUi finds the
 * views and configures the WebView. initData then reads the title and address from the starting
 * intent, so it depends on initUi having run first. Back, from either the title-bar arrow or the
 * system key, walks the page history before closing the screen. The WebView is destroyed along
 * with the activity.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;

/**
 * 不带下拉刷新的网页：extra "name" 为标题，"url" 为地址。
 * 只传 "name" 的入口（社区医院、附近药店、餐饮娱乐等）没有地址，只显示标题。
 */
public class NoRefreshWebActivity extends BaseActivity {

    private TextView mWebTitleText;
    private WebView webView;
    private ProgressBar mProgress;

    @Override
    public int initContentView() {
        return R.layout.activity_no_refresh_web;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initUi() {
        mWebTitleText = findViewById(R.id.web_title_text);
        webView = findViewById(R.id.web_view);
        mProgress = findViewById(R.id.progress);

        // JavaScript and DOM storage let script-driven pages run. Wide viewport combined with
        // overview mode fits the page width to the screen.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays on
                // this screen and adds to the history that onBackPressed walks.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgress.setProgress(newProgress);
                // The bar hides only at exactly 100 and shows again as soon as a new page reports
                // lower progress.
                mProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mWebTitleText.setText(intent.getStringExtra("name"));
        String url = intent.getStringExtra("url");
        // Entries that pass only a title get no URL. Nothing loads then, and the bar is hidden
        // here because no progress callback would ever hide it.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.web_title_iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.web_title_iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back arrow, through onClick, and the system back key arrive here.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
