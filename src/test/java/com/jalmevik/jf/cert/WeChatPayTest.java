/*
 * Opens WebActivity on a payment page and calls the page's WebAndroidExchange bridge object
 * directly with pay arguments. Arguments that already carry a prepay id and a signature go
 * straight to WeChat. WeChat is not installed, so the app toasts and no dialog appears on resume.
 * The test then builds WXPayEntryActivity and hands it a paid response; resuming the page
 * afterwards shows the order number and loads front_url. Arguments with only order details make
 * the app create the order with the backend, which keeps it with state NOTPAY and a saved prepay
 * id.
 */
package com.jalmevik.jf.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.pay.WXPayUtil;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.unitWidget.WebAndroidExchange;
import com.jalmevik.jf.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import backend.CertApi;
import start.AppDriver;

/**
 * WeChat Pay from a web page's pay arguments (the page calls WebAndroidExchange.weixinPay).
 * No WeChat app is installed, so nothing gets paid; only the test plays WeChat's paid answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    /** A life-payment page in WebActivity, opened with the extras CommercialServiceAc passes. */
    private static ActivityController<WebActivity> payPage(AppDriver app) {
        // child_url points at the driver's backend, so the page loads from it.
        Intent intent = new Intent(app.app, WebActivity.class)
                .putExtra("name", "社区")
                .putExtra("child_url", app.backend.url() + "/h5/pay.html");
        // setup takes the activity through create, start and resume; idle then runs whatever that
        // posted.
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, intent).setup();
        app.idle();
        return page;
    }

    private static void pageCalls(AppDriver app, WebActivity page, String payArgs) {
        // The bridge is taken from the WebView's shadow under the name the page script uses, so
        // the call matches what the page would make.
        WebView web = page.findViewById(R.id.web_view);
        ((WebAndroidExchange) shadowOf(web).getJavascriptInterface("WebAndroidExchange")).weixinPay(payArgs);
        app.idle();
    }

    @Test
    public void payArgsFromThePageAnswerUnpaidWithoutWeChat() {
        AppDriver app = new AppDriver();
        ActivityController<WebActivity> page = payPage(app);
        // A random trade number keeps each test's order apart in the backend.
        String tradeNo = "T" + UUID.randomUUID().toString().substring(0, 8);
        pageCalls(app, page.get(), "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"wx0001\",\"noncestr\":\"n1\","
                + "\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"S1\",\"out_trade_no\":\"" + tradeNo
                + "\",\"front_url\":\"" + app.backend.url() + "/h5/paid.html\"}");
        // The fully signed arguments reach the WeChat step, which stops at the install check with
        // this toast.
        assertEquals("没有安装微信，无法完成支付", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming with no payment answer yet shows no result dialog.
        page.pause().resume();
        app.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // WeChat's answer, played by the test: paid
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code.
        paid.errCode = 0;
        // The entry screen finishes once it has handled the response.
        entry.onResp(paid);
        assertTrue(entry.isFinishing());
        page.pause().resume();
        // After the paid answer, resuming the page shows the order-number dialog, which
        // dialogMessage reads and closes.
        assertEquals("订单号：" + tradeNo, CertFlow.dialogMessage(app));
        // The page then loads the front_url from the pay arguments.
        assertEquals(app.backend.url() + "/h5/paid.html", shadowOf((WebView) page.get().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void orderMadeInTheAppIsSaved() {
        AppDriver app = new AppDriver();
        ActivityController<WebActivity> page = payPage(app);
        String tradeNo = "T" + UUID.randomUUID().toString().substring(0, 8);
        // Arguments without a prepay id or signature, carrying only the order details and a notify
        // URL.
        pageCalls(app, page.get(), "{\"body\":\"水费\",\"notify_url\":\"" + app.backend.url() + "/pay/notify\",\"out_trade_no\":\""
                + tradeNo + "\",\"total_fee\":\"1250\",\"front_url\":\"\"}");
        CertApi api = CertApi.of(app.backend);
        // The order reaches the backend asynchronously, so the test polls until it exists with a
        // saved prepay id.
        assertTrue(app.waitFor(() -> api.orders.containsKey(tradeNo) && api.orders.get(tradeNo).savedPrepayId != null, 10000));
        // total_fee arrives as the string 1250 and is kept as the integer 1250.
        assertEquals(1250, api.orders.get(tradeNo).totalFee);
        assertEquals("NOTPAY", api.orders.get(tradeNo).state);
        // WXPayUtil.WEIXIN_FLAG is static and is left at 1 by this path.
        assertEquals(1, WXPayUtil.WEIXIN_FLAG);
    }
}
