package com.jalmevik.jf.ui.Bean;

/**
 * Reply of apppartbuild/add: result "01" with pd.msg "success" means saved.
 */
public class AddPartyMemberBean {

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
