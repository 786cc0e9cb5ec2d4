/*
 * Opens a service page in the X5 WebView, taking its title and address from intent extras.
 * initData reads the plain strings first, then lets a "model" bean and after it a "model2" bean
 * overwrite both values, so when several extras are present the last one read wins. Page progress
 * drives the progress bar. Back walks the page history before finishing, and the WebView is
 * destroyed along with the activity.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Bean.HomeResponse;
import com.jalmevik.jf.ui.Bean.MoreResponse;
import com.jalmevik.jf.ui.unitWidget.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核打开的服务网页。地址和标题来自三种入口：
 * "open_url"/"open_title"（首页便民服务），"model"（HomeResponse.ListConfigBean），
 * "model2"（MoreResponse.ListconfigBean.MODULEBUTTONBean）。
 */
public class TeWebActivity extends BaseActivity {

    private TextView mWebTitleText;
    private X5WebView webView;
    private ProgressBar mProgress;

    @Override
    public int initContentView() {
        return R.layout.activity_te_web;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initUi() {
        mWebTitleText = findViewById(R.id.web_title_text);
        webView = findViewById(R.id.te_web_view);
        mProgress = findViewById(R.id.progress);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgress.setProgress(newProgress);
                // Hidden at exactly 100 and shown again at any lower value.
                mProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("open_url");
        String title = intent.getStringExtra("open_title");
        HomeResponse.ListConfigBean model = (HomeResponse.ListConfigBean) intent.getSerializableExtra("model");
        // A present bean replaces both values even when its own fields are null.
        if (model != null) {
            url = model.getMODULE_URL();
            title = model.getMODULE_NAME();
        }
        MoreResponse.ListconfigBean.MODULEBUTTONBean model2 =
                (MoreResponse.ListconfigBean.MODULEBUTTONBean) intent.getSerializableExtra("model2");
        // Checked last, so model2 takes priority over model and over the plain string extras.
        if (model2 != null) {
            url = model2.getMODULE_URL();
            title = model2.getMODULE_NAME();
        }
        mWebTitleText.setText(title);
        // An empty or null final URL loads nothing: the title is still set, and the progress bar
        // keeps its layout state.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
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
        // Reached from both the title-bar arrow and the system back key.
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
