/*
 * Receives WeChat's response intent, stores the pay result code in a static field and closes at
 * once. onCreate and onNewIntent both pass the intent to the API object's handleIntent, which
 * calls back into onResp.
 */
package com.jalmevik.jf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalmevik.jf.pay.APPDevKey;
import com.jalmevik.jf.pay.WXPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信支付完成后打开 包名.wxapi.WXPayEntryActivity 交回结果。
 * 这里把结果码（0 成功，-2 取消，-3 发送失败，-4 被拒绝）记到 WXPayUtil.WEIXIN_FLAG 后关闭，
 * 回到的 WebActivity 在 onResume 里据此提示。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built with the app ID from APPDevKey before any intent is handled.
        api = WXAPIFactory.createWXAPI(this, APPDevKey.WEIXIN_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses change the flag, and other response types leave the previous
            // value.
            WXPayUtil.WEIXIN_FLAG = resp.errCode;
        }
        // Finishes on every response, so the activity never stays open after a response arrives.
        finish();
    }
}
