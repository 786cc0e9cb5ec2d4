/*
 * Holds one page of report records: a result string, page and result totals, and a list of
 * EventreportlistBean entries. Values go in through setters and come out through getters
 * unchanged; nothing here computes the totals from the list or checks them against it. Both
 * classes implement Serializable, and the nested one is static, so an entry can be serialized or
 * passed around apart from the page that carried it.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class MyReportListBean implements Serializable{

    private String result;
    /**
     * TotalPage and TotalResult are primitive ints that read 0 when never set, so a real zero and
     * an absent value look the same, and no rule here ties them to eventreportlist.size(). For
     * example, a list of 10 entries can sit beside a TotalResult of 0 if only the list was set.
     */
    private int TotalPage;
    private int TotalResult;
    /**
     * Returned and stored by reference without a copy, so edits made through either side affect
     * this object; it is null until set.
     */
    private List<EventreportlistBean> eventreportlist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    /**
     * The this qualifier is required because the parameter shares the field's capitalized name;
     * without it the field stays 0.
     */
    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }

    public int getTotalResult() {
        return TotalResult;
    }

    public void setTotalResult(int TotalResult) {
        this.TotalResult = TotalResult;
    }

    public List<EventreportlistBean> getEventreportlist() {
        return eventreportlist;
    }

    public void setEventreportlist(List<EventreportlistBean> eventreportlist) {
        this.eventreportlist = eventreportlist;
    }

    /**
     * Every field is a String, so dates, coordinates, states and amounts are stored exactly as
     * given, with no parsing, range check or null guard.
     */
    public static class EventreportlistBean implements Serializable{

        /**
         * Java serialization matches fields by name and, with no serialVersionUID declared,
         * derives a class id from the field set, so renaming, adding or retyping any field here
         * stops previously serialized entries from reading back.
         */
        private String USER_ID;
        private String REPORT_DATE;
        /**
         * EVENT_IMG1 to EVENT_IMG3 are three fixed slots, not a list; each may be null
         * independently, so a caller walking through them must check each one.
         */
        private String EVENT_IMG1;
        private String EVENT_IMG2;
        private String EVENT_IMG3;
        private String NAME;
        private String EVENT_CONTENT;
        private String EVENT_STATE;
        private String INCIDENT_ADDRESS;
        /**
         * Latitude and longitude stay as text; turning them into numbers is left to callers, which
         * must handle null or non-numeric values themselves.
         */
        private String INCIDENT_LATITUDE;
        private String INCIDENT_LONGITUDE;
        private String EVENT_REPORT_M_ID;
        private String EVENT_TYPE;
        private String MOBILE;

        private String MODULE_NAME;

        /**
         * ISAMOUNT and AMOUNTFEE are separate Strings; this class enforces no link between them,
         * so either can be set without the other.
         */
        private String ISAMOUNT;
        private String AMOUNTFEE;
        private String ENDTIME;
        private String BANLIRESULT;
        private String ENDNOTE;
        private String CANCELNOTE;
        private String CANCELTIME;

        private String MODULE_ICON;

        public String getMODULE_ICON() {
            return MODULE_ICON;
        }

        public void setMODULE_ICON(String MODULE_ICON) {
            this.MODULE_ICON = MODULE_ICON;
        }

        public String getMODULE_NAME() {
            return MODULE_NAME;
        }

        public void setMODULE_NAME(String MODULE_NAME) {
            this.MODULE_NAME = MODULE_NAME;
        }

        public String getEVENT_IMG3() {
            return EVENT_IMG3;
        }

        public void setEVENT_IMG3(String EVENT_IMG3) {
            this.EVENT_IMG3 = EVENT_IMG3;
        }

        public String getISAMOUNT() {
            return ISAMOUNT;
        }

        public void setISAMOUNT(String ISAMOUNT) {
            this.ISAMOUNT = ISAMOUNT;
        }

        public String getAMOUNTFEE() {
            return AMOUNTFEE;
        }

        public void setAMOUNTFEE(String AMOUNTFEE) {
            this.AMOUNTFEE = AMOUNTFEE;
        }

        public String getENDTIME() {
            return ENDTIME;
        }

        public void setENDTIME(String ENDTIME) {
            this.ENDTIME = ENDTIME;
        }

        public String getBANLIRESULT() {
            return BANLIRESULT;
        }

        public void setBANLIRESULT(String BANLIRESULT) {
            this.BANLIRESULT = BANLIRESULT;
        }

        public String getENDNOTE() {
            return ENDNOTE;
        }

        public void setENDNOTE(String ENDNOTE) {
            this.ENDNOTE = ENDNOTE;
        }

        public String getCANCELNOTE() {
            return CANCELNOTE;
        }

        public void setCANCELNOTE(String CANCELNOTE) {
            this.CANCELNOTE = CANCELNOTE;
        }

        public String getCANCELTIME() {
            return CANCELTIME;
        }

        public void setCANCELTIME(String CANCELTIME) {
            this.CANCELTIME = CANCELTIME;
        }

        public String getEVENT_IMG2() {
            return EVENT_IMG2;
        }

        public void setEVENT_IMG2(String EVENT_IMG2) {
            this.EVENT_IMG2 = EVENT_IMG2;
        }

        public String getEVENT_STATE() {
            return EVENT_STATE;
        }

        public void setEVENT_STATE(String EVENT_STATE) {
            this.EVENT_STATE = EVENT_STATE;
        }

        public String getREPORT_DATE() {
            return REPORT_DATE;
        }

        public void setREPORT_DATE(String REPORT_DATE) {
            this.REPORT_DATE = REPORT_DATE;
        }

        public String getEVENT_TYPE() {
            return EVENT_TYPE;
        }

        public void setEVENT_TYPE(String EVENT_TYPE) {
            this.EVENT_TYPE = EVENT_TYPE;
        }

        public String getEVENT_IMG1() {
            return EVENT_IMG1;
        }

        public void setEVENT_IMG1(String EVENT_IMG1) {
            this.EVENT_IMG1 = EVENT_IMG1;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getEVENT_CONTENT() {
            return EVENT_CONTENT;
        }

        public void setEVENT_CONTENT(String EVENT_CONTENT) {
            this.EVENT_CONTENT = EVENT_CONTENT;
        }

        public String getEVENT_REPORT_M_ID() {
            return EVENT_REPORT_M_ID;
        }

        public void setEVENT_REPORT_M_ID(String EVENT_REPORT_M_ID) {
            this.EVENT_REPORT_M_ID = EVENT_REPORT_M_ID;
        }

        public String getINCIDENT_ADDRESS() {
            return INCIDENT_ADDRESS;
        }

        public void setINCIDENT_ADDRESS(String INCIDENT_ADDRESS) {
            this.INCIDENT_ADDRESS = INCIDENT_ADDRESS;
        }

        public String getINCIDENT_LATITUDE() {
            return INCIDENT_LATITUDE;
        }

        public void setINCIDENT_LATITUDE(String INCIDENT_LATITUDE) {
            this.INCIDENT_LATITUDE = INCIDENT_LATITUDE;
        }

        public String getINCIDENT_LONGITUDE() {
            return INCIDENT_LONGITUDE;
        }

        public void setINCIDENT_LONGITUDE(String INCIDENT_LONGITUDE) {
            this.INCIDENT_LONGITUDE = INCIDENT_LONGITUDE;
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
