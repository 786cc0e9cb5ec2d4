package com.jalmevik.jf.ui.Bean;

/**
 * Reply of appother/getApphasp.do. result: "01" ok, "00" request error, "03" missing parameter,
 * "05" bad key. pd.msg "success" (info is shown) or "unsuccess".
 */
public class VerificationBean {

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
