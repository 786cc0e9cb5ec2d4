/*
 * Holds a list of rows, each a flat record of text, whole-number, long and decimal values, as
 * plain data with no logic of its own. The outer type keeps only the list. Each RowsBean is filled
 * field by field through its setters and read back through its getters, with no checks,
 * conversions or links between fields. Any meaning of a value therefore lies with the code that
 * fills or reads it, and nothing here requires any order of calls.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

public class YiQingBean {

    /**
     * Stays null, not an empty list, until setRows is called, so readers must check for null
     * before iterating.
     */
    private List<RowsBean> rows;
    /**
     * Returns the stored reference itself, so a caller that adds or removes rows also changes this
     * object's list.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the given reference as is: passing null clears the list, and later edits made by the
     * caller show through here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so a row can be built without an outer instance. It has only the implicit
     * no-argument constructor and no final fields, so a new row starts with every String null,
     * every int and long 0 and TMOUT 0.0 until setters fill it.
     */
    public static class RowsBean {

        /**
         * _id is a String kept apart from the int ID below; setting either one never changes the
         * other.
         */
        private String _id;
        public String get_id() {
            return _id;
        }

        public void set_id(String value) {
            _id = value;
        }

        /**
         * F1 through F23 and F28 are all Strings stored exactly as set. No getter trims, parses or
         * supplies a default, so a field that was never set reads back as null.
         */
        private String F21;
        public String getF21() {
            return F21;
        }

        public void setF21(String value) {
            F21 = value;
        }

        private String F20;
        public String getF20() {
            return F20;
        }

        public void setF20(String value) {
            F20 = value;
        }

        private String F23;
        public String getF23() {
            return F23;
        }

        public void setF23(String value) {
            F23 = value;
        }

        /**
         * As a primitive int, CDAY cannot be null: a row where it was never set reads 0, the same
         * as an explicit 0. CMONTH, CYEAR, CWEEK, CHOUR and ID behave the same way.
         */
        private int CDAY;
        public int getCDAY() {
            return CDAY;
        }

        public void setCDAY(int value) {
            CDAY = value;
        }

        private String F22;
        public String getF22() {
            return F22;
        }

        public void setF22(String value) {
            F22 = value;
        }

        /**
         * CTIME is text, while CTIME_SRC further down is a separate long. The setters never keep
         * them in step, so changing one leaves the other as it was. CDATE and UPTIME pair with
         * their _SRC fields the same way.
         */
        private String CTIME;
        public String getCTIME() {
            return CTIME;
        }

        public void setCTIME(String value) {
            CTIME = value;
        }

        private int CMONTH;
        public int getCMONTH() {
            return CMONTH;
        }

        public void setCMONTH(int value) {
            CMONTH = value;
        }

        private String F28;
        public String getF28() {
            return F28;
        }

        public void setF28(String value) {
            F28 = value;
        }

        /**
         * TMOUT is the only double. Unset, it reads 0.0, and a decimal such as 0.1 is held only to
         * binary floating-point precision.
         */
        private double TMOUT;
        public double getTMOUT() {
            return TMOUT;
        }

        public void setTMOUT(double value) {
            TMOUT = value;
        }

        private int CYEAR;
        public int getCYEAR() {
            return CYEAR;
        }

        public void setCYEAR(int value) {
            CYEAR = value;
        }

        private int ID;
        public int getID() {
            return ID;
        }

        public void setID(int value) {
            ID = value;
        }

        private String FRMID;
        public String getFRMID() {
            return FRMID;
        }

        public void setFRMID(String value) {
            FRMID = value;
        }

        private String CDATE;
        public String getCDATE() {
            return CDATE;
        }

        public void setCDATE(String value) {
            CDATE = value;
        }

        private String F10;
        public String getF10() {
            return F10;
        }

        public void setF10(String value) {
            F10 = value;
        }

        private String F12;
        public String getF12() {
            return F12;
        }

        public void setF12(String value) {
            F12 = value;
        }

        private String F11;
        public String getF11() {
            return F11;
        }

        public void setF11(String value) {
            F11 = value;
        }

        /**
         * Stored as plain text; the setter makes no format check.
         */
        private String IP;
        public String getIP() {
            return IP;
        }

        public void setIP(String value) {
            IP = value;
        }

        private String F14;
        public String getF14() {
            return F14;
        }

        public void setF14(String value) {
            F14 = value;
        }

        private String F13;
        public String getF13() {
            return F13;
        }

        public void setF13(String value) {
            F13 = value;
        }

        private String F16;
        public String getF16() {
            return F16;
        }

        public void setF16(String value) {
            F16 = value;
        }

        private String F1;
        public String getF1() {
            return F1;
        }

        public void setF1(String value) {
            F1 = value;
        }

        private String F15;
        public String getF15() {
            return F15;
        }

        public void setF15(String value) {
            F15 = value;
        }

        private String F2;
        public String getF2() {
            return F2;
        }

        public void setF2(String value) {
            F2 = value;
        }

        private String F18;
        public String getF18() {
            return F18;
        }

        public void setF18(String value) {
            F18 = value;
        }

        private String F3;
        public String getF3() {
            return F3;
        }

        public void setF3(String value) {
            F3 = value;
        }

        private String F17;
        public String getF17() {
            return F17;
        }

        public void setF17(String value) {
            F17 = value;
        }

        private String F4;
        public String getF4() {
            return F4;
        }

        public void setF4(String value) {
            F4 = value;
        }

        private String F5;
        public String getF5() {
            return F5;
        }

        public void setF5(String value) {
            F5 = value;
        }

        private String F19;
        public String getF19() {
            return F19;
        }

        public void setF19(String value) {
            F19 = value;
        }

        private int CWEEK;
        public int getCWEEK() {
            return CWEEK;
        }

        public void setCWEEK(int value) {
            CWEEK = value;
        }

        private String F6;
        public String getF6() {
            return F6;
        }

        public void setF6(String value) {
            F6 = value;
        }

        private String F7;
        public String getF7() {
            return F7;
        }

        public void setF7(String value) {
            F7 = value;
        }

        private String F8;
        public String getF8() {
            return F8;
        }

        public void setF8(String value) {
            F8 = value;
        }

        private String UPTIME;
        public String getUPTIME() {
            return UPTIME;
        }

        public void setUPTIME(String value) {
            UPTIME = value;
        }

        private String F9;
        public String getF9() {
            return F9;
        }

        public void setF9(String value) {
            F9 = value;
        }

        private String STAR;
        public String getSTAR() {
            return STAR;
        }

        public void setSTAR(String value) {
            STAR = value;
        }

        private int CHOUR;
        public int getCHOUR() {
            return CHOUR;
        }

        public void setCHOUR(int value) {
            CHOUR = value;
        }

        /**
         * PROCESSED is a String, so any text is accepted and kept as given.
         */
        private String PROCESSED;
        public String getPROCESSED() {
            return PROCESSED;
        }

        public void setPROCESSED(String value) {
            PROCESSED = value;
        }

        /**
         * The three _SRC fields are longs, so they default to 0 and can hold values past the int
         * range that fields like CDAY and CHOUR cannot.
         */
        private long CTIME_SRC;
        public long getCTIME_SRC() {
            return CTIME_SRC;
        }

        public void setCTIME_SRC(long value) {
            CTIME_SRC = value;
        }

        private long CDATE_SRC;
        public long getCDATE_SRC() {
            return CDATE_SRC;
        }

        public void setCDATE_SRC(long value) {
            CDATE_SRC = value;
        }

        private long UPTIME_SRC;
        public long getUPTIME_SRC() {
            return UPTIME_SRC;
        }

        public void setUPTIME_SRC(long value) {
            UPTIME_SRC = value;
        }
    }

}
