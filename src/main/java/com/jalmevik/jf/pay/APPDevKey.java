package com.jalmevik.jf.pay;

/**
 * 微信支付 开发者信息
 */

public final class APPDevKey {
    /**
     * APP_ID 替换为你的应用从官方网站申请到的合法appId
     */
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    /**
     * 商户id
     */
    public static final String MCH_ID = "YOUR_MCH_ID";
    /**
     * API密钥,在商户平台设置
     */
    public static final String API_KEY = "YOUR_API_KEY";

}
