package com.jalmevik.jf.ui.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫码界面：MyQrCodeActivity 通过 IntentIntegrator.setCaptureActivity 打开，
 * 扫描结果由 zxing 的 CaptureManager 通过 setResult 交回 MyQrCodeActivity
 */
public class ScanQrCodeActivity extends CaptureActivity {
}
