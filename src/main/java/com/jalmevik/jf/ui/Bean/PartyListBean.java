/*
 * Models a three-level response: a result string, a pd object carrying msg, info and a list, and
 * per-member records whose fields are all Strings. Each level is reached through the one above it.
 * Reading a member means calling getPd(), then getList(), then taking an element, and any level
 * left unset is null. Unlike the MyService beans, none of these classes implements Serializable,
 * so Java serialization of them throws NotSerializableException.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

public class PartyListBean {

    /**
     * Independent of pd: setting one leaves the other untouched.
     */
    private String result;
    /**
     * Null until set, so a chained read such as getPd().getList() needs a null check at each step.
     */
    private PdBean pd;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PdBean getPd() {
        return pd;
    }

    public void setPd(PdBean pd) {
        this.pd = pd;
    }

    /**
     * Static nested, so instances exist without a PartyListBean. Outside this file the type is
     * written PartyListBean.PdBean.
     */
    public static class PdBean {

        private String msg;
        private String info;
        /**
         * Holds ListBean records. The getter returns this same list reference, so edits made
         * through it change this object.
         */
        private List<ListBean> list;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested two levels deep and named PartyListBean.PdBean.ListBean from outside. Because it
         * is static at each level, it can be created on its own.
         */
        public static class ListBean {

            /**
             * Every field is a String with a plain getter and setter. Accessor names keep the
             * upper-case spelling, such as getCELL_ID, which bean-property tools read as the
             * property CELL_ID.
             */
            private String COMMUNITY_ID;
            private String SEX;
            private String PARTY_BRANCH_CONTACTS;
            private String PERMANENT_ADDRESS;
            /**
             * FRONT_IMG and PARTY_CARD_IMG are plain Strings, and nothing here fetches or checks
             * what they refer to.
             */
            private String FRONT_IMG;
            private String PROPERTY_COM_M_ID;
            private String CONTACT_MOBILE;
            private String NAME;
            private String ACTIVES_PAYMENT;
            private String WENHUA;
            private String NATION;
            /**
             * Two separate remark fields; setting one never touches the other.
             */
            private String REMARK2;
            private String REMARK1;
            private String PARTY_CARD_IMG;
            private String PARTY_MEMBER_ID;
            private String MOBILE;
            /**
             * Kept as text, so every character is stored as received and no numeric parsing can
             * drop leading zeros.
             */
            private String IDCARD_NO;
            private String CELL_NAME;
            private String PARTY_TYPE;
            private String APP_USER_ID;
            /**
             * PARTY_TIME and BIRTHDAY are held as Strings with no parsing. Comparing them compares
             * characters, so their order only matches time order when the format is fixed-width.
             */
            private String PARTY_TIME;
            private String BIRTHDAY;
            private String CELL_ID;

            /**
             * The accessors are grouped in a different order from the fields but pair one to one
             * with them. Each setter stores its argument as given, null included.
             */
            public String getPARTY_CARD_IMG() {
                return PARTY_CARD_IMG;
            }

            public void setPARTY_CARD_IMG(String PARTY_CARD_IMG) {
                this.PARTY_CARD_IMG = PARTY_CARD_IMG;
            }

            public String getFRONT_IMG() {
                return FRONT_IMG;
            }

            public void setFRONT_IMG(String FRONT_IMG) {
                this.FRONT_IMG = FRONT_IMG;
            }

            public String getCONTACT_MOBILE() {
                return CONTACT_MOBILE;
            }

            public void setCONTACT_MOBILE(String CONTACT_MOBILE) {
                this.CONTACT_MOBILE = CONTACT_MOBILE;
            }

            public String getPARTY_TIME() {
                return PARTY_TIME;
            }

            public void setPARTY_TIME(String PARTY_TIME) {
                this.PARTY_TIME = PARTY_TIME;
            }

            public String getPARTY_MEMBER_ID() {
                return PARTY_MEMBER_ID;
            }

            public void setPARTY_MEMBER_ID(String PARTY_MEMBER_ID) {
                this.PARTY_MEMBER_ID = PARTY_MEMBER_ID;
            }

            public String getSEX() {
                return SEX;
            }

            public void setSEX(String SEX) {
                this.SEX = SEX;
            }

            public String getREMARK1() {
                return REMARK1;
            }

            public void setREMARK1(String REMARK1) {
                this.REMARK1 = REMARK1;
            }

            public String getCELL_ID() {
                return CELL_ID;
            }

            public void setCELL_ID(String CELL_ID) {
                this.CELL_ID = CELL_ID;
            }

            public String getCELL_NAME() {
                return CELL_NAME;
            }

            public void setCELL_NAME(String CELL_NAME) {
                this.CELL_NAME = CELL_NAME;
            }

            public String getREMARK2() {
                return REMARK2;
            }

            public void setREMARK2(String REMARK2) {
                this.REMARK2 = REMARK2;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getAPP_USER_ID() {
                return APP_USER_ID;
            }

            public void setAPP_USER_ID(String APP_USER_ID) {
                this.APP_USER_ID = APP_USER_ID;
            }

            public String getNATION() {
                return NATION;
            }

            public void setNATION(String NATION) {
                this.NATION = NATION;
            }

            public String getWENHUA() {
                return WENHUA;
            }

            public void setWENHUA(String WENHUA) {
                this.WENHUA = WENHUA;
            }

            public String getCOMMUNITY_ID() {
                return COMMUNITY_ID;
            }

            public void setCOMMUNITY_ID(String COMMUNITY_ID) {
                this.COMMUNITY_ID = COMMUNITY_ID;
            }

            public String getPARTY_TYPE() {
                return PARTY_TYPE;
            }

            public void setPARTY_TYPE(String PARTY_TYPE) {
                this.PARTY_TYPE = PARTY_TYPE;
            }

            public String getIDCARD_NO() {
                return IDCARD_NO;
            }

            public void setIDCARD_NO(String IDCARD_NO) {
                this.IDCARD_NO = IDCARD_NO;
            }

            public String getPARTY_BRANCH_CONTACTS() {
                return PARTY_BRANCH_CONTACTS;
            }

            public void setPARTY_BRANCH_CONTACTS(String PARTY_BRANCH_CONTACTS) {
                this.PARTY_BRANCH_CONTACTS = PARTY_BRANCH_CONTACTS;
            }

            public String getPERMANENT_ADDRESS() {
                return PERMANENT_ADDRESS;
            }

            public void setPERMANENT_ADDRESS(String PERMANENT_ADDRESS) {
                this.PERMANENT_ADDRESS = PERMANENT_ADDRESS;
            }

            public String getPROPERTY_COM_M_ID() {
                return PROPERTY_COM_M_ID;
            }

            public void setPROPERTY_COM_M_ID(String PROPERTY_COM_M_ID) {
                this.PROPERTY_COM_M_ID = PROPERTY_COM_M_ID;
            }

            public String getACTIVES_PAYMENT() {
                return ACTIVES_PAYMENT;
            }

            public void setACTIVES_PAYMENT(String ACTIVES_PAYMENT) {
                this.ACTIVES_PAYMENT = ACTIVES_PAYMENT;
            }

            public String getBIRTHDAY() {
                return BIRTHDAY;
            }

            public void setBIRTHDAY(String BIRTHDAY) {
                this.BIRTHDAY = BIRTHDAY;
            }

            /**
             * This field is separate from CONTACT_MOBILE. The two numbers are stored
             * independently, and neither falls back to the other when empty.
             */
            public String getMOBILE() {
                return MOBILE;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
            }
        }
    }
}
