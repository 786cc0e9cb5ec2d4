/*
 * Starts a ZXing barcode scan as soon as the UI is set up, with ScanQrCodeActivity as the camera
 * screen. When the scan returns, the scanned text is loaded into the WebView, but only if it is an
 * http or https URL. mWebView is assigned in initUi, which therefore has to run before any scan
 * result arrives in onActivityResult. The other lifecycle and click hooks have empty bodies.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;

public class MyQrCodeActivity extends BaseActivity {

    IntentIntegrator mIntegrator;
    private WebView mWebView;


    @Override
    public int initContentView() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUi() {
        mWebView = (WebView) findViewById(R.id.result_web_view);
        // The integrator is bound to this activity, so the scan result comes back through this
        // activity's onActivityResult.
        mIntegrator = new IntentIntegrator(this);
        mIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        //扫描的activity
        mIntegrator.setCaptureActivity(ScanQrCodeActivity.class);
        //设置提示语
        mIntegrator.setPrompt("Scan a barcode");
        //选择摄像头，后置和前置
        mIntegrator.setCameraId(0);
        //扫描成功之后是否有提示音
        mIntegrator.setBeepEnabled(true);
        //设置是否锁定方向，false则方向可以随着手机的方向而改变
        mIntegrator.setOrientationLocked(false);
        //开始扫描
        mIntegrator.initiateScan();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null when the request code is not the one the integrator used, so results of
        // other launches are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            return;
        }
        String contents = result.getContents();
        // A cancelled scan gives null contents, which TextUtils.isEmpty rejects; plain text or
        // non-web schemes fail isNetworkUrl and are not shown.
        if (!TextUtils.isEmpty(contents) && URLUtil.isNetworkUrl(contents)) {
            mWebView.loadUrl(contents);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }

}
