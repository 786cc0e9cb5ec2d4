/*
 * Holds a result string and one PdBean that in turn holds a list of MyshequnengrenlistBean
 * records, so the records sit three levels deep: response, pd, list. Each class only stores and
 * returns field values through getters and setters, with no checks, copies or derived values. All
 * three levels implement Serializable, and the nested classes are static, so any level can be
 * built or serialized without an enclosing instance.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class MyCommunityResponse implements Serializable{

    private String result;
    /**
     * Null until set, so reaching the list needs a null check on pd before calling
     * getMyshequnengrenlist.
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
     * A separate type from MineInformation.PdBean despite the same simple name; code that imports
     * both must qualify one of them.
     */
    public static class PdBean implements Serializable{
        /**
         * Stored and returned by reference with no copy, so edits to the returned list change this
         * object; it is null when unset, which differs from an empty list.
         */
        private List<MyshequnengrenlistBean> myshequnengrenlist;

        public List<MyshequnengrenlistBean> getMyshequnengrenlist() {
            return myshequnengrenlist;
        }

        public void setMyshequnengrenlist(List<MyshequnengrenlistBean> myshequnengrenlist) {
            this.myshequnengrenlist = myshequnengrenlist;
        }

        /**
         * A flat record whose fields are all Strings, so every value, including those with
         * identifier-like or time-like names, is stored as given with no parsing, range check or
         * trimming.
         */
        public static class MyshequnengrenlistBean implements Serializable{

            /**
             * Java serialization matches fields by name, and with no serialVersionUID declared the
             * class id is derived from the field set, so renaming, adding or retyping a field here
             * stops older serialized data from reading back.
             */
            private String SHEQUNENGREN_ID;
            private String SEX;
            /**
             * REMARK1 and REMARK2, like IDCARD_IMG1 and IDCARD_IMG2, are two fixed slots rather
             * than a list, so a third value has nowhere to go without adding a field.
             */
            private String REMARK1;
            private String USER_ID;
            private String CELL_ID;
            private String REMARK2;
            private String NAME;
            private String SERVICE_TIME;
            private String COMMUNITY_ID;
            private String CELL_SHORT;
            private String AUTHENTICATION;
            private String GOOD_AT;
            private String OCCUPATION;
            private String INTRODUCTION;
            private String PHOTO;
            private String MOBILE;
            private String IDCARD_IMG1;
            private String IDCARD_IMG2;

            public String getSHEQUNENGREN_ID() {
                return SHEQUNENGREN_ID;
            }

            /**
             * Each setter needs the this qualifier because its parameter has the same name as the
             * field; without it the field would never change.
             */
            public void setSHEQUNENGREN_ID(String SHEQUNENGREN_ID) {
                this.SHEQUNENGREN_ID = SHEQUNENGREN_ID;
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

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getCELL_ID() {
                return CELL_ID;
            }

            public void setCELL_ID(String CELL_ID) {
                this.CELL_ID = CELL_ID;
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

            public String getSERVICE_TIME() {
                return SERVICE_TIME;
            }

            public void setSERVICE_TIME(String SERVICE_TIME) {
                this.SERVICE_TIME = SERVICE_TIME;
            }

            public String getCOMMUNITY_ID() {
                return COMMUNITY_ID;
            }

            public void setCOMMUNITY_ID(String COMMUNITY_ID) {
                this.COMMUNITY_ID = COMMUNITY_ID;
            }

            public String getCELL_SHORT() {
                return CELL_SHORT;
            }

            public void setCELL_SHORT(String CELL_SHORT) {
                this.CELL_SHORT = CELL_SHORT;
            }

            public String getAUTHENTICATION() {
                return AUTHENTICATION;
            }

            public void setAUTHENTICATION(String AUTHENTICATION) {
                this.AUTHENTICATION = AUTHENTICATION;
            }

            public String getGOOD_AT() {
                return GOOD_AT;
            }

            public void setGOOD_AT(String GOOD_AT) {
                this.GOOD_AT = GOOD_AT;
            }

            public String getOCCUPATION() {
                return OCCUPATION;
            }

            public void setOCCUPATION(String OCCUPATION) {
                this.OCCUPATION = OCCUPATION;
            }

            public String getINTRODUCTION() {
                return INTRODUCTION;
            }

            public void setINTRODUCTION(String INTRODUCTION) {
                this.INTRODUCTION = INTRODUCTION;
            }

            public String getPHOTO() {
                return PHOTO;
            }

            public void setPHOTO(String PHOTO) {
                this.PHOTO = PHOTO;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
            }

            public String getIDCARD_IMG1() {
                return IDCARD_IMG1;
            }

            public void setIDCARD_IMG1(String IDCARD_IMG1) {
                this.IDCARD_IMG1 = IDCARD_IMG1;
            }

            public String getIDCARD_IMG2() {
                return IDCARD_IMG2;
            }

            public void setIDCARD_IMG2(String IDCARD_IMG2) {
                this.IDCARD_IMG2 = IDCARD_IMG2;
            }
        }
    }
}
