package com.jalmevik.jf.ui.Bean;

/**
 * Reply of appinit/getAppregister.do and appinit/getApphasu.do: result "01", pd.msg "success" or
 * not.
 */
public class RegisterResponse {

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

        public String getMsg() {
            return msg;
        }
    }
}
