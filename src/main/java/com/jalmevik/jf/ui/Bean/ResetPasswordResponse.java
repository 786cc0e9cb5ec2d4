package com.jalmevik.jf.ui.Bean;

/**
 * Reply of appinit/getAppusereditpwd.do: pd.msg "success" or "codenot", pd.info is shown to the
 * user.
 */
public class ResetPasswordResponse {

    private String result;
    private PdBean pd;

    public String getResult() {
        return result;
    }

    public PdBean getPd() {
        return pd;
    }

    public static class PdBean {
        private String msg;
        private String info;

        public String getMsg() {
            return msg;
        }

        public String getInfo() {
            return info;
        }
    }
}
