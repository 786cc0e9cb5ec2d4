/*
 * Carries a result string and an ordered list of flow steps, each step a set of String fields
 * stored and returned without checks. Both classes implement Serializable, so the step records can
 * travel inside the list when the outer object is serialized.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class MyServiceFlowBean implements Serializable{

    private String result;
    /**
     * Null until set. List order is kept as stored, and the getter returns the same list object.
     */
    private List<ReportflowBean> reportflow;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ReportflowBean> getReportflow() {
        return reportflow;
    }

    public void setReportflow(List<ReportflowBean> reportflow) {
        this.reportflow = reportflow;
    }

    public static class ReportflowBean implements Serializable{

        /**
         * Unlike its siblings, this field is lower-case, so its accessors are getName/setName. Any
         * binding by field name uses the lower-case spelling.
         */
        private String name;
        private String DETAIL;
        /**
         * Kept as text, not a boolean, so a test for the end step has to compare strings.
         */
        private String IS_END;
        private String MODULE_ICON_ACTIVE;
        private String PHONE;
        private String ADD_TIME;

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getADD_TIME() {
            return ADD_TIME;
        }

        public void setADD_TIME(String ADD_TIME) {
            this.ADD_TIME = ADD_TIME;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIS_END() {
            return IS_END;
        }

        public void setIS_END(String IS_END) {
            this.IS_END = IS_END;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getMODULE_ICON_ACTIVE() {
            return MODULE_ICON_ACTIVE;
        }

        public void setMODULE_ICON_ACTIVE(String MODULE_ICON_ACTIVE) {
            this.MODULE_ICON_ACTIVE = MODULE_ICON_ACTIVE;
        }
    }
}
