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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.unitWidget.WebViewSwipeRefreshLayout;

/**
 * 新闻详情：打开资讯页里点开的新闻（extra "name" 标题，"child_url" 地址）。
 * "flags" 不为 0 时（资讯页用 0x2A 打开），返回时发 ToFragment 广播（flag=to_refresh），
 * 资讯页收到后下次 onResume 不重新加载，停在原来的位置。
 */
public class NewsDetailWebAc extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView mWebTitleText;
    private WebViewSwipeRefreshLayout mSwipeContainer;
    private WebView webView;
    private ProgressBar mProgress;
    private int flags;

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
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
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
        flags = intent.getIntExtra("flags", 0);
        String name = intent.getStringExtra("name");
        mWebTitleText.setText(TextUtils.isEmpty(name) ? "新闻详情" : name);
        String url = intent.getStringExtra("child_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.web_title_iv_back).setOnClickListener(this);
        mSwipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.web_title_iv_back) {
            goBack();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 从资讯页打开的（flags 不为 0）直接关闭并通知资讯页不刷新，否则先在网页里后退
     */
    private void goBack() {
        if (flags != 0) {
            Intent intent = new Intent();
            intent.setAction("com.jalmevik.jf.ui.activity.ToFragment");
            intent.putExtra("flag", "to_refresh");
            sendBroadcast(intent);
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
