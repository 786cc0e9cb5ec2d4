/*
 * Read-only reply holder. result is a status string, and PdBean's msg tells which case applies.
 * PdBean's other fields carry the account's ids and names. Everything is private with getters
 * only, so it is filled reflectively.
 */
package com.jalmevik.jf.ui.Bean;

/**
 * Reply of appauth/getApplogin: pd.msg "success" (pd carries the account) or "unauth" (phone not
 * bound yet).
 */
public class ThirdPartLoginBean {

    private String result;
    private PdBean pd;

    public String getResult() {
        return result;
    }

    public PdBean getPd() {
        return pd;
    }

    /**
     * Upper-case field names are used as they stand; each getter mirrors its field, e.g.
     * getUSER_ID.
     */
    public static class PdBean {
        private String msg;
        private String USER_ID;
        private String USERNAME;
        private String CELL_SHORT;
        private String CELL_ID;
        private String XIAO4R_ID;

        public String getMsg() {
            return msg;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public String getCELL_SHORT() {
            return CELL_SHORT;
        }

        public String getCELL_ID() {
            return CELL_ID;
        }

        public String getXIAO4R_ID() {
            return XIAO4R_ID;
        }
    }
}
