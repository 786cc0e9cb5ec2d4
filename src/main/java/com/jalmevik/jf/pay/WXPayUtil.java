/*
 * Starts a WeChat app payment from a caller's JSON string and picks one of three paths by the text
 * it contains. A string with "package" and "sign" is a signed request that is checked and sent as
 * is. One with "prepay_id" gets its prepay id signed on the client. Any other string is taken as
 * order fields: a background task posts them to the unified order endpoint, saves the returned
 * prepay id to the server, then signs and sends. The latest order number and result-page URL are
 * kept in static fields, and each send hides the loading dialog two seconds later.
 */
package com.jalmevik.jf.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmevik.jf.simcpux.Util;
import com.jalmevik.jf.ui.global.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 发起微信支付请求
 */

public class WXPayUtil {
    public static int WEIXIN_FLAG = 1;
    private Activity context;
    private Gson gson;
    private SweetAlertDialog lodingDialog;
    /**
     * Order fields from the caller's JSON; sendPayReq reads out_trade_no from here, so the map
     * must exist before that method runs.
     */
    private Map<String, String> wxMap;
    /**
     * Map holding prepay_id, read by genPayReq, so it must be filled before sendPayReq.
     */
    private Map<String, String> resultunifiedorder;
    /**
     * Built anew by sendPayReq and filled by genPayReq on each send.
     */
    private PayReq req;
    /**
     * Static, so these outlive the instance and hold the order number and front-end result URL of
     * the latest payment started by any instance.
     */
    public static String OUT_TRADE_NO = "";
    public static String FRONT_URL = "";
    /**
     * Needs an Activity because toasts and dialog updates are posted through runOnUiThread.
     */
    public WXPayUtil(Activity context){
        this.context=context;
        gson=new Gson();
        //初始化Dialog
        lodingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        lodingDialog.setTitleText("正在获取预支付订单");

    }



    /*
      解析支付参数
       同时解析两个微信支付相关的接口
     */
    public void weixinPay(String string){
        context.runOnUiThread(() -> {
        });
        try{
            // 根据返回内容判定接口类型   解析支付相关的json参数
            if (string.contains("package")  &&  string.contains("sign")) {
//                判定接口一
                WeixinBean bean = gson.fromJson(string, WeixinBean.class);
//                获取  了解前端支付结果的页面url
                FRONT_URL = bean.getFront_url();
                parseWXpayArgs(bean);
            }
            else  if (string.contains("prepay_id")) {
//                判定接口二
                resultunifiedorder =gson.fromJson(string,new TypeToken<Map<String, String>>() {}.getType());
                //                获取  了解前端支付结果的页面url
                FRONT_URL = resultunifiedorder.get("front_url");
                // Only out_trade_no is copied into wxMap, which is created on first use.
                // sendPayReq reads the order number from wxMap, while the prepay id comes from
                // resultunifiedorder.
                if (resultunifiedorder.containsKey("prepay_id")) {
                    if (wxMap==null){
                        wxMap=new HashMap<>();
                    }
                    wxMap.put("out_trade_no",resultunifiedorder.get("out_trade_no"));
                    sendPayReq();
                }
            }
            else {
                // Any other text is taken as the order fields body, notify_url, out_trade_no and
                // total_fee that the background task reads.
                wxMap =gson.fromJson(string,new TypeToken<Map<String, String>>() {}.getType());
//                获取  了解前端支付结果的页面url
                FRONT_URL = wxMap.get("front_url");
//               先在客户端统一下单获取prepay_id
                new GetPrepayIdTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A JSON syntax error, or a null map from input such as "null", lands here and is
            // reported with a toast on the UI thread.
            context.runOnUiThread(() -> Toast.makeText(context, "支付参数解析失败,调用失败", Toast.LENGTH_SHORT).show());
        }

    }



    /*
      生成签名
     */
    private void genPayReq() {
        // Fills the six fields the client supplies for an app payment. packageValue is the fixed
        // "Sign=WXPay", and the nonce and timestamp are new for each request.
        req.appId = APPDevKey.WEIXIN_APPID;
        req.partnerId = APPDevKey.MCH_ID;
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = WeixinPayUtils.genNonceStr();
        req.timeStamp = String.valueOf(WeixinPayUtils.genTimeStamp());
        // Parameters are added in ascending key order (appid, noncestr, package, partnerid,
        // prepayid, timestamp) and passed to genAppSign in that order.
        List<BasicNameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = WeixinPayUtils.genAppSign(signParams);
    }

    private void sendPayReq() {
        // genPayReq writes into this object, so it must be created first; without it genPayReq
        // would hit a null req.
        req = new PayReq();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, APPDevKey.WEIXIN_APPID);
        genPayReq();
        msgApi.registerApp(APPDevKey.WEIXIN_APPID);
        msgApi.sendReq(req);
        // The order number is read from wxMap after sendReq, so wxMap must already hold
        // out_trade_no.
        OUT_TRADE_NO =  wxMap.get("out_trade_no");
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one. The hide is posted to the UI thread after 2000 ms.
        new Handler().postDelayed(() -> {
            context.runOnUiThread(() -> {
                if (lodingDialog!=null && lodingDialog.isShowing()){
                    lodingDialog.hide();
                }
            });
        }, 2 * 1000);
    }
    /*
      统一下单获取prepay_id，保存订单后发起支付
     */
    private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String, String>> {

        @Override
        protected void onPreExecute(){
        }

        /**
         * Runs on the UI thread with the decoded XML map. A null map, or one without prepay_id,
         * stops here with a toast.
         */
        @Override
        protected void onPostExecute(Map<String, String> result) {
                if (result == null || result.get("prepay_id") == null) {
                    Toast.makeText(context, "获取预支付订单失败,调用失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (result.get("prepay_id") != null ){
                    // The scalars converter is added before Gson, so saveOrder's String response
                    // is read as plain text.
                    Retrofit retrofit=new Retrofit.Builder()
                            .baseUrl(RInterface.JIA_WEI_BASE)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);
                    // Saves the order number and prepay id asynchronously. The payment is sent
                    // below without waiting for this reply, and a failed save is only logged.
                    retrofitApi.saveOrder(wxMap.get("out_trade_no"), result.get("prepay_id")).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            String string = response.body();
                            if (string !=null){
                             int code = response.code();
                            }
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });

                }
                // Keeps the unified order reply so genPayReq can read prepay_id from it.
                resultunifiedorder = result;
                sendPayReq();//至关重要  必须保留
        }

        @Override
        protected void onCancelled() {
                if (lodingDialog!=null && lodingDialog.isShowing()){
                    lodingDialog.hide();
                }
                super.onCancelled();
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
                // Runs off the UI thread. It builds the order body from wxMap, POSTs it to the
                // unified order endpoint through Constant.serverUrl and decodes the XML reply into
                // a map. Any exception yields null, which onPostExecute reports.
                try {
                    String entity = WeixinPayUtils.genProductArgs(wxMap.get("body"), wxMap.get("notify_url"), wxMap.get("out_trade_no"), "203.0.113.42",wxMap.get("total_fee"));
                    // The body's default-charset bytes are re-decoded as ISO-8859-1 before
                    // posting.
                    byte[] buf = Util.httpPost(Constant.serverUrl("https://api.mch.weixin.qq.com/pay/unifiedorder"),
                            new String(entity.getBytes(),"ISO8859-1"));
                    String content = new String(buf);
                    return  WeixinPayUtils.decodeXml(content);
                }catch (Exception e){
                    e.printStackTrace();
                } return  null;
        }
    }

    /*
      老支付解析位置
     */
    private void parseWXpayArgs2(PayJsonBean.DataBean bean) {
        // Sends a request built from a PayJsonBean.DataBean. Unlike parseWXpayArgs, it does not
        // require a prepay id and does not set OUT_TRADE_NO.
        if (TextUtils.isEmpty(bean.getPartnerId()) ||
                TextUtils.isEmpty(bean.getNonceStr()) ||
                TextUtils.isEmpty(bean.getTimeStamp()) ||
                TextUtils.isEmpty(bean.getPackageValue()) ||
                TextUtils.isEmpty(bean.getSign())
                ) {
            Toast.makeText(context, "支付参数为空,调用失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks through the SDK that WeChat is installed before building the request. On a device
        // without it, a toast is shown and nothing is sent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, bean.getAppId());
        boolean isInstalled = wxApi.isWXAppInstalled();
        if (!isInstalled) {
            Toast.makeText(context, "没有安装微信，无法完成支付", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.packageValue = bean.getPackageValue();
        req.sign = bean.getSign();
        wxApi.registerApp(bean.getAppId());
        wxApi.sendReq(req);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lodingDialog!=null && lodingDialog.isShowing()){
                            lodingDialog.hide();
                        }
                    }
                });
            }
        }, 2 * 1000);
    }
    /*
         支付方式一 部分逻辑
         校验服务端返回的支付参数后直接调起微信支付
     */
    private void parseWXpayArgs(WeixinBean bean) {
        // All six fields must be non-empty. appid is not checked; it goes straight to createWXAPI
        // and the request.
        if (TextUtils.isEmpty(bean.getPartnerid()) ||
                TextUtils.isEmpty(bean.getPrepayid()) ||
                TextUtils.isEmpty(bean.getNoncestr()) ||
                TextUtils.isEmpty(bean.getTimestamp()) ||
                TextUtils.isEmpty(bean.getPackageX()) ||
                TextUtils.isEmpty(bean.getSign())
                ) {
            Toast.makeText(context, "支付参数为空,调用失败", Toast.LENGTH_SHORT).show();
            return;
        }
//        主要是作为 微信支付完成之后返回结果的标记
        OUT_TRADE_NO =  bean.getOut_trade_no();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, bean.getAppid());
        boolean isInstalled = wxApi.isWXAppInstalled();
        if (!isInstalled) {
            Toast.makeText(context, "没有安装微信，无法完成支付", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        // The sign taken from the JSON is used as is; this path does no local signing.
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        wxApi.registerApp(bean.getAppid());
        wxApi.sendReq(req);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lodingDialog!=null && lodingDialog.isShowing()){
                            lodingDialog.hide();
                        }
                    }
                });
            }
        }, 2 * 1000);
    }

    /**
     * Scans every installed package for the name com.tencent.mm. It returns false when the package
     * list is null or the name is not found.
     */
    public static boolean isWeixinAvilible(Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
