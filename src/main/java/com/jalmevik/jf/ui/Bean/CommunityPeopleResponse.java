/*
 * Holds one response made of a result string and two lists of person records. Each record type is
 * a static nested Serializable class of String fields with a getter and setter per field. No
 * method does more than read or write its own field, so calls need no order, and any field or list
 * that is never set stays null. The outer object and its lists go through Java serialization
 * together, as long as each list is itself a serializable List implementation such as ArrayList.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding, removing or retyping a field changes that value, and bytes written before the
 * change then fail to deserialize with InvalidClassException. The same holds for both nested
 * classes.
 */
public class CommunityPeopleResponse implements Serializable {

    /**
     * Stored exactly as given. Nothing in this class parses or checks it, so callers decide which
     * values count as success.
     */
    private String result;
    /**
     * The setter stores the caller's list reference without copying it. Later changes the caller
     * makes to that list show up through the getter, and the reverse is also true.
     */
    private List<ShequnengrenlistBean> shequnengrenlist;
    /**
     * Stays null until setGriduserlist is called, so code that loops over it must check for null
     * before iterating.
     */
    private List<GriduserlistBean> griduserlist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * response's contents.
     */
    public List<ShequnengrenlistBean> getShequnengrenlist() {
        return shequnengrenlist;
    }

    public void setShequnengrenlist(List<ShequnengrenlistBean> shequnengrenlist) {
        this.shequnengrenlist = shequnengrenlist;
    }

    public List<GriduserlistBean> getGriduserlist() {
        return griduserlist;
    }

    public void setGriduserlist(List<GriduserlistBean> griduserlist) {
        this.griduserlist = griduserlist;
    }

    /**
     * Static nested, so an instance keeps no reference to an outer response and can be created or
     * serialized alone. The accessors keep the upper-case field names. java.beans.Introspector
     * therefore reports getSHEQUNENGREN_ID as property SHEQUNENGREN_ID, not sHEQUNENGREN_ID,
     * because its first two letters are capitals.
     */
    public static class ShequnengrenlistBean implements Serializable {

        private String SHEQUNENGREN_ID;
        private String SEX;
        private String REMARK1;
        private String CELL_ID;
        /**
         * PHOTO is a plain String like the other fields; no format or emptiness check is applied
         * on set.
         */
        private String PHOTO;
        private String OCCUPATION;
        private String INTRODUCTION;
        private String NAME;
        private String MOBILE;
        private String REMARK2;
        private String SERVICE_TIME;//服务时间
        private String AUTHENTICATION;//认证状态
        private String CELL_SHORT;
        private String COMMUNITY_ID;
        /**
         * IDCARD_IMG1 and IDCARD_IMG2 are independent fields. Nothing requires both to be set, or
         * keeps them in step.
         */
        private String IDCARD_IMG1;
        private String IDCARD_IMG2;
        private String GOOD_AT;//擅长
        /**
         * Declaration order here does not matter to the accessors, which are written out by hand
         * further down in a different order.
         */
        private String USER_ID;

        public String getSHEQUNENGREN_ID() {
            return SHEQUNENGREN_ID;
        }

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

        public String getIDCARD_IMG1() {
            return IDCARD_IMG1;
        }

        public void setIDCARD_IMG1(String IDCARD_IMG1) {
            this.IDCARD_IMG1 = IDCARD_IMG1;
        }

        public String getGOOD_AT() {
            return GOOD_AT;
        }

        public void setGOOD_AT(String GOOD_AT) {
            this.GOOD_AT = GOOD_AT;
        }

        public String getIDCARD_IMG2() {
            return IDCARD_IMG2;
        }

        public void setIDCARD_IMG2(String IDCARD_IMG2) {
            this.IDCARD_IMG2 = IDCARD_IMG2;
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
    }

    /**
     * Shares the field names CELL_SHORT, COMMUNITY_ID, SEX, REMARK1, CELL_ID, PHOTO, NAME and
     * MOBILE with ShequnengrenlistBean, but the two classes have no common supertype. Code that
     * handles both lists must treat each type on its own or copy fields one by one.
     */
    public static class GriduserlistBean implements Serializable {

        private String CELL_SHORT;
        private String COMMUNITY_ID;
        /**
         * JURISDICTION, DUTY and JOB exist only in this record type, not in ShequnengrenlistBean.
         */
        private String JURISDICTION;
        private String DUTY;
        private String GRIDUSER_ID;
        private String REMARK1;
        private String SEX;
        private String CELL_ID;
        private String PHOTO;
        private String JOB;
        private String NAME;
        private String MOBILE;

        public String getCELL_SHORT() {
            return CELL_SHORT;
        }

        public void setCELL_SHORT(String CELL_SHORT) {
            this.CELL_SHORT = CELL_SHORT;
        }

        public String getCOMMUNITY_ID() {
            return COMMUNITY_ID;
        }

        public void setCOMMUNITY_ID(String COMMUNITY_ID) {
            this.COMMUNITY_ID = COMMUNITY_ID;
        }

        public String getJURISDICTION() {
            return JURISDICTION;
        }

        public void setJURISDICTION(String JURISDICTION) {
            this.JURISDICTION = JURISDICTION;
        }

        public String getDUTY() {
            return DUTY;
        }

        public void setDUTY(String DUTY) {
            this.DUTY = DUTY;
        }

        public String getGRIDUSER_ID() {
            return GRIDUSER_ID;
        }

        public void setGRIDUSER_ID(String GRIDUSER_ID) {
            this.GRIDUSER_ID = GRIDUSER_ID;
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

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }
}
