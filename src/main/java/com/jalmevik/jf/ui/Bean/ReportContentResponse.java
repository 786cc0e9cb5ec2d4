package com.jalmevik.jf.ui.Bean;

/**
 * Reply of the multipart submits (report, dog licence): result "01", pd.msg "success".
 */
public class ReportContentResponse {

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
