/*
 * Holds payment parameters that the server returns directly; Gson maps them from JSON keys that
 * match the field names, apart from packageX.
 */
package com.jalmevik.jf.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 支付方式一：服务端直接返回的微信支付参数
 */
public class WeixinBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    //"package" 是 Java 关键字
    @SerializedName("package")
    private String packageX;
    private String sign;
    /**
     * The underscore names are the keys Gson matches, so they must stay as they are even though
     * they break Java naming style.
     */
    private String out_trade_no;
    //前端查看支付结果的页面
    private String front_url;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getFront_url() {
        return front_url;
    }
}
