package com.jalmevik.jf.ui.Bean;

/**
 * Reply of appauth/getAppregister.do: pd.msg "success", "authsuccess" (pd carries the account) or
 * "authedsuccess"; pd.info is shown to the user.
 */
public class ThirdPartRegisterBean {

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
        private String USER_ID;
        private String USERNAME;
        private String XIAO4R_ID;

        public String getMsg() {
            return msg;
        }

        public String getInfo() {
            return info;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public String getXIAO4R_ID() {
            return XIAO4R_ID;
        }
    }
}
