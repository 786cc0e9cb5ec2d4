/*
 * Holds a paged list result: a result string, page and result totals, and a list of per-entry
 * records made up only of String fields. Nothing is computed or checked. Every value is stored and
 * returned exactly as set, so whatever fills the object decides what it holds. Both the outer
 * class and the nested record class implement Serializable. An instance can therefore go through
 * Java serialization, provided the List it holds is itself serializable or null.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class MyServiceBean implements Serializable {

    /**
     * Status text kept as a plain String, so any test on it has to be a string comparison.
     */
    private String result;
    /**
     * A primitive int reads 0 until it is set, so a missing total cannot be told apart from a real
     * zero. Its accessors are getTotalPage/setTotalPage, so bean-property tools see the property
     * totalPage. A mapper that binds by field name matches the capitalized spelling instead.
     */
    private int TotalPage;
    /**
     * This total is not tied to TotalPage. Calling setTotalResult(25) on a fresh object leaves
     * TotalPage at 0, so both values have to be set separately.
     */
    private int TotalResult;
    /**
     * Null until set. The getter hands back this same reference, so changes a caller makes to the
     * returned list show up in this object.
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
     * Static nested, so it can be created without an enclosing MyServiceBean. It implements
     * Serializable itself, which the elements of eventreportlist need when the outer object is
     * serialized.
     */
    public static class EventreportlistBean implements Serializable{

        private String BUILDING_UNIT_NO;
        private String CELL_ID;
        private String CELL_SHORT;
        /**
         * The time is kept as text with no parsing, so sorting these values compares characters,
         * not moments.
         */
        private String ADD_TIME;
        private String MODULE_ICON;
        private String ADDRESS;
        /**
         * The state is a String, so any branching on it must use text comparison. It stays null
         * when it is never set.
         */
        private String REPAIR_STATE;
        private String BUILDING_NO;
        private String REPAIR_CONTENT;
        private String TYPE;
        private String PROPERTY_REPAIR_M_ID;
        private String MOBILE;
        private String NAME;
        private String MODULE_ICON_ACTIVE;
        private String PROPERTYMODULE_ID;
        private String USER_ID;
        private String DOORPLATE;
        /**
         * Three fixed image slots rather than a list. A fourth image would need another field plus
         * its own getter and setter.
         */
        private String REPORT_IMG1;
        private String REPORT_IMG2;
        private String REPORT_IMG3;
        private String EVALUATION_RESULT;

        /**
         * Like every accessor in this class, there is no null or format check. The setter stores
         * what it gets and the getter returns it untouched.
         */
        public String getEVALUATION_RESULT() {
            return EVALUATION_RESULT;
        }

        public void setEVALUATION_RESULT(String EVALUATION_RESULT) {
            this.EVALUATION_RESULT = EVALUATION_RESULT;
        }

        public String getREPORT_IMG3() {
            return REPORT_IMG3;
        }

        public void setREPORT_IMG3(String REPORT_IMG3) {
            this.REPORT_IMG3 = REPORT_IMG3;
        }

        public String getREPORT_IMG2() {
            return REPORT_IMG2;
        }

        public void setREPORT_IMG2(String REPORT_IMG2) {
            this.REPORT_IMG2 = REPORT_IMG2;
        }

        public String getREPORT_IMG1() {
            return REPORT_IMG1;
        }

        public void setREPORT_IMG1(String REPORT_IMG1) {
            this.REPORT_IMG1 = REPORT_IMG1;
        }

        public String getDOORPLATE() {
            return DOORPLATE;
        }

        public void setDOORPLATE(String DOORPLATE) {
            this.DOORPLATE = DOORPLATE;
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

        public String getPROPERTYMODULE_ID() {
            return PROPERTYMODULE_ID;
        }

        public void setPROPERTYMODULE_ID(String PROPERTYMODULE_ID) {
            this.PROPERTYMODULE_ID = PROPERTYMODULE_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getMODULE_ICON_ACTIVE() {
            return MODULE_ICON_ACTIVE;
        }

        public void setMODULE_ICON_ACTIVE(String MODULE_ICON_ACTIVE) {
            this.MODULE_ICON_ACTIVE = MODULE_ICON_ACTIVE;
        }

        public String getBUILDING_UNIT_NO() {
            return BUILDING_UNIT_NO;
        }

        public void setBUILDING_UNIT_NO(String BUILDING_UNIT_NO) {
            this.BUILDING_UNIT_NO = BUILDING_UNIT_NO;
        }

        public String getCELL_SHORT() {
            return CELL_SHORT;
        }

        public void setCELL_SHORT(String CELL_SHORT) {
            this.CELL_SHORT = CELL_SHORT;
        }

        public String getADD_TIME() {
            return ADD_TIME;
        }

        public void setADD_TIME(String ADD_TIME) {
            this.ADD_TIME = ADD_TIME;
        }

        public String getMODULE_ICON() {
            return MODULE_ICON;
        }

        public void setMODULE_ICON(String MODULE_ICON) {
            this.MODULE_ICON = MODULE_ICON;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getREPAIR_STATE() {
            return REPAIR_STATE;
        }

        public void setREPAIR_STATE(String REPAIR_STATE) {
            this.REPAIR_STATE = REPAIR_STATE;
        }

        public String getBUILDING_NO() {
            return BUILDING_NO;
        }

        public void setBUILDING_NO(String BUILDING_NO) {
            this.BUILDING_NO = BUILDING_NO;
        }

        public String getREPAIR_CONTENT() {
            return REPAIR_CONTENT;
        }

        public void setREPAIR_CONTENT(String REPAIR_CONTENT) {
            this.REPAIR_CONTENT = REPAIR_CONTENT;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getPROPERTY_REPAIR_M_ID() {
            return PROPERTY_REPAIR_M_ID;
        }

        public void setPROPERTY_REPAIR_M_ID(String PROPERTY_REPAIR_M_ID) {
            this.PROPERTY_REPAIR_M_ID = PROPERTY_REPAIR_M_ID;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }
}
