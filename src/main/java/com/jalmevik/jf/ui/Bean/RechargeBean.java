/*
 * Holds a result string and a list of fee records, each record a plain set of fields read and
 * written through matching getters and setters.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

public class RechargeBean {

    private List<RechargeFeeListBean> rechargeFeeList;
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, or null if setRechargeFeeList was never called.
     */
    public List<RechargeFeeListBean> getRechargeFeeList() {
        return rechargeFeeList;
    }

    public void setRechargeFeeList(List<RechargeFeeListBean> rechargeFeeList) {
        this.rechargeFeeList = rechargeFeeList;
    }

    /**
     * RechargeFeeListBean is a non-static inner class, so every instance carries a hidden
     * reference to an enclosing RechargeBean, and outside code can only create one through an
     * existing RechargeBean instance; neither class implements Serializable.
     */
    public class RechargeFeeListBean {

        private String INSTRUCTION;
        private String ADDDATE;
        private String RECHARGE_ID;
        private String PHONE;
        /**
         * FEE is a primitive int, so it reads 0 until set and is never null; values beyond the int
         * range cannot be stored.
         */
        private int FEE;
        private String USER_ID;
        private String REMARK;

        public String getINSTRUCTION() {
            return INSTRUCTION;
        }

        public void setINSTRUCTION(String INSTRUCTION) {
            this.INSTRUCTION = INSTRUCTION;
        }

        public String getADDDATE() {
            return ADDDATE;
        }

        public void setADDDATE(String ADDDATE) {
            this.ADDDATE = ADDDATE;
        }

        public String getRECHARGE_ID() {
            return RECHARGE_ID;
        }

        public void setRECHARGE_ID(String RECHARGE_ID) {
            this.RECHARGE_ID = RECHARGE_ID;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public int getFEE() {
            return FEE;
        }

        public void setFEE(int FEE) {
            this.FEE = FEE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }
    }
}
