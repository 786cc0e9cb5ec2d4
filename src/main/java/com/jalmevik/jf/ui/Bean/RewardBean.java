/*
 * Holds a result string and one nested total-fee record whose fields are stored and returned
 * unchanged through plain accessors.
 */
package com.jalmevik.jf.ui.Bean;

public class RewardBean {

    /**
     * rechargeTotalfee is a single object, not a list, and stays null until setRechargeTotalfee is
     * called, so getRechargeTotalfee().getTOTALFEE() throws NullPointerException on an unset
     * instance.
     */
    private RechargeTotalfeeBean rechargeTotalfee;
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public RechargeTotalfeeBean getRechargeTotalfee() {
        return rechargeTotalfee;
    }

    public void setRechargeTotalfee(RechargeTotalfeeBean rechargeTotalfee) {
        this.rechargeTotalfee = rechargeTotalfee;
    }

    /**
     * Unlike the nested record in RechargeBean, this class is static, so it can be created without
     * an outer RewardBean.
     */
    public static class RechargeTotalfeeBean {

        private String PHONE;
        private String REGISTRATIONTIME;
        private String USER_ID;
        private String USERNAME;
        private String CELL_NAME;
        /**
         * TOTALFEE is a primitive int defaulting to 0, so an unset total cannot be told apart from
         * a zero total.
         */
        private int TOTALFEE;

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getREGISTRATIONTIME() {
            return REGISTRATIONTIME;
        }

        public void setREGISTRATIONTIME(String REGISTRATIONTIME) {
            this.REGISTRATIONTIME = REGISTRATIONTIME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getCELL_NAME() {
            return CELL_NAME;
        }

        public void setCELL_NAME(String CELL_NAME) {
            this.CELL_NAME = CELL_NAME;
        }

        public int getTOTALFEE() {
            return TOTALFEE;
        }

        public void setTOTALFEE(int TOTALFEE) {
            this.TOTALFEE = TOTALFEE;
        }
    }
}
