/*
 * Object exposed to page JavaScript; its weixinPay method passes a payment-argument string to
 * WXPayUtil on the UI thread.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.jalmevik.jf.pay.WXPayUtil;

/**
 * 网页与 App 的交互对象，以类名 "WebAndroidExchange" 注入网页。
 * 网页的缴费页调 weixinPay(支付参数 json) 发起微信支付（WXPayUtil）。
 */
public class WebAndroidExchange {

    private final Context mContext;

    public WebAndroidExchange(Context context) {
        mContext = context;
    }

    /**
     * 网页传来的微信支付参数，交给 WXPayUtil 解析并调起微信；网页的调用不在主线程，切到主线程执行
     */
    @JavascriptInterface
    public void weixinPay(String payArgs) {
        // An Activity context is needed to reach the UI thread; with any other Context the call
        // does nothing.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> new WXPayUtil(activity).weixinPay(payArgs));
        }
    }
}
