package com.jalmevik.jf.ui.Bean;

/**
 * One certification method from zhjf/app_menu/2/1.0.0/authStatus.json.
 */
public class CertModularBean {
    //faceAuth / bankAuth / manAuth / liveAuth / alipayAuth
    private String type;
    //"true" 可用，否则弹出 msg
    private String status;
    private String msg;
    private String title;
    private String imgUrl;
    //"true" 显示推荐标记
    private String recommend;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRecommend() {
        return recommend;
    }
}
