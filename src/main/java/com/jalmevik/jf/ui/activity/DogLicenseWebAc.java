/*
 * Shows a web page whose address comes from the launching intent's "dog_url" extra, under a title
 * area with a back icon and two buttons. Views are bound in initUi and the page is loaded in
 * initData. The back icon and both buttons are registered to this activity's onClick, which takes
 * no action for any of them.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.unitWidget.NoScrollWebView;

public class DogLicenseWebAc extends BaseActivity {

    @BindView(R.id.web_title_iv_back)
    ImageView webTitleIvBack;
    @BindView(R.id.web_title_text)
    TextView webTitleText;
    @BindView(R.id.dog_web_view)
    NoScrollWebView dogWebView;
    @BindView(R.id.btn_cancellation)
    Button btnCancellation;
    @BindView(R.id.yearly_inspection)
    Button yearlyInspection;

    @Override
    public int initContentView() {
        return R.layout.activity_dog_license_web;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Reading the extra here depends on initUi having already bound dogWebView.
        String dog_url = intent.getStringExtra("dog_url");
        dogWebView.loadUrl(dog_url);
    }

    @Override
    protected void initListener() {
        btnCancellation.setOnClickListener(this);
        yearlyInspection.setOnClickListener(this);
        webTitleIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
