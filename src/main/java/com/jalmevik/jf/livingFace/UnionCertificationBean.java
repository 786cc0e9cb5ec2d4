package com.jalmevik.jf.livingFace;

/**
 * Reply of /certification/unionpay/certification4xiao4r. resCode 200 means certified; otherwise
 * resMsg says why.
 */
public class UnionCertificationBean {

    private int resCode;
    private String resMsg;

    public int getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }
}
