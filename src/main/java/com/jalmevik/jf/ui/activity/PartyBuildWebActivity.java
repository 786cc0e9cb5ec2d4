/*
 * Opens one fixed party-learning site in an in-app WebView under a titled title bar with a back
 * button. A progress bar tracks the page load. The address passes through Constant.serverUrl
 * before loading. The back key pages through the WebView's history before falling through to the
 * default handling.
 */
package com.jalmevik.jf.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.party.PartyBaseActivity;

/**
 * 党课学习: opens 共产党员网 inside the app. Started from FrontPageAc (source "party_learn") with no
 * extras.
 */
public class PartyBuildWebActivity extends PartyBaseActivity {

    //共产党员网
    private static final String PARTY_LEARN_URL = "http://www.12371.cn/";

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public int initContentView() {
        return R.layout.activity_party_build_web;
    }

    @Override
    protected void initUi() {
        TitleBar titleBar = findViewById(R.id.party_web_title);
        titleBar.setTitle("共产党员网");
        titleBar.setBack(true);
        progressBar = findViewById(R.id.party_web_progress);
        webView = findViewById(R.id.party_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // JavaScript and DOM storage are enabled so that script-driven pages work.
        settings.setDomStorageEnabled(true);
        // Links open in this WebView, not in the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Uses >= 100, so the bar hides once loading completes and reappears whenever a
                // later load reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        // Depends on initUi having assigned webView first.
        webView.loadUrl(Constant.serverUrl(PARTY_LEARN_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history before leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Any other key, or back with no history left, goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
