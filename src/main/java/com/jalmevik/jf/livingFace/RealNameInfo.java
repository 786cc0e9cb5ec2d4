package com.jalmevik.jf.livingFace;

/**
 * Reply of /api/v2/verify/realnameinfo/. A non-empty realname means the user is certified.
 */
public class RealNameInfo {

    private String realname;
    private String idcardno;
    private String mobile;

    public String getRealname() {
        return realname;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public String getMobile() {
        return mobile;
    }
}
