/*
 * Holds a result string and a list of ListconfigBean groups, each of which carries a group name
 * and its own list of MODULEBUTTONBean entries, giving a two-level grouping of module records. The
 * classes only store what setters receive and return it from getters; none of them sorts, filters
 * or links the entries. Every level implements Serializable, and the nested classes are static, so
 * each can be created and serialized without an enclosing instance.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class MoreResponse implements Serializable {

    private String result;
    /**
     * Null until set; the getter hands back this same list object, so mutations through it change
     * the response.
     */
    private List<ListconfigBean> listconfig;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListconfigBean> getListconfig() {
        return listconfig;
    }

    public void setListconfig(List<ListconfigBean> listconfig) {
        this.listconfig = listconfig;
    }

    /**
     * One group in listconfig; its MODULE_GROUP is a separate field from the MODULE_GROUP inside
     * each button, and nothing here keeps the two equal.
     */
    public static class ListconfigBean implements Serializable {

        private String MODULE_GROUP;
        /**
         * Returned and stored by reference, like listconfig, so the caller and this object share
         * one list.
         */
        private List<MODULEBUTTONBean> MODULE_BUTTON;

        public String getMODULE_GROUP() {
            return MODULE_GROUP;
        }

        public void setMODULE_GROUP(String MODULE_GROUP) {
            // The this qualifier matters because the parameter has the field's exact name;
            // dropping it would turn the assignment into a no-op on the parameter.
            this.MODULE_GROUP = MODULE_GROUP;
        }

        public List<MODULEBUTTONBean> getMODULE_BUTTON() {
            return MODULE_BUTTON;
        }

        public void setMODULE_BUTTON(List<MODULEBUTTONBean> MODULE_BUTTON) {
            this.MODULE_BUTTON = MODULE_BUTTON;
        }

        /**
         * No serialVersionUID is declared here or in the enclosing classes, so the JVM derives one
         * from each class's shape, and any field change breaks the reading of earlier serialized
         * data.
         */
        public static class MODULEBUTTONBean implements Serializable{

            private String APP_TYPE;
            private String APP_VERSION;
            /**
             * MODULE_SORT and MODULE_ORDER are both plain ints that default to 0; this class
             * applies neither, so list order is exactly the order in which the list was filled.
             */
            private int MODULE_SORT;
            private String REMARK;
            private String MODULE_ICON_ACTIVE;
            private String MODULE_ID;
            private String MODULE_TYPE;
            private String MODULE_URL;
            private String MODULE_NAME;
            private String REGION_ID;
            /**
             * NEED_XIAO4RID and NEED_LOGIN are Strings rather than booleans, so no conversion or
             * check happens here, and either can be null when unset.
             */
            private String NEED_XIAO4RID;
            private String MODULE_GROUP;
            private String MODULE_STATE;
            private String MODULE_ICON;
            private String NEED_LOGIN;
            private int MODULE_ORDER;

            public String getREGION_ID() {
                return REGION_ID;
            }

            public void setREGION_ID(String REGION_ID) {
                this.REGION_ID = REGION_ID;
            }

            public String getMODULE_NAME() {
                return MODULE_NAME;
            }

            public void setMODULE_NAME(String MODULE_NAME) {
                this.MODULE_NAME = MODULE_NAME;
            }

            public String getMODULE_URL() {
                return MODULE_URL;
            }

            public void setMODULE_URL(String MODULE_URL) {
                this.MODULE_URL = MODULE_URL;
            }

            public String getMODULE_GROUP() {
                return MODULE_GROUP;
            }

            public void setMODULE_GROUP(String MODULE_GROUP) {
                this.MODULE_GROUP = MODULE_GROUP;
            }

            public String getMODULE_STATE() {
                return MODULE_STATE;
            }

            public void setMODULE_STATE(String MODULE_STATE) {
                this.MODULE_STATE = MODULE_STATE;
            }

            public String getAPP_VERSION() {
                return APP_VERSION;
            }

            public void setAPP_VERSION(String APP_VERSION) {
                this.APP_VERSION = APP_VERSION;
            }

            public int getMODULE_SORT() {
                return MODULE_SORT;
            }

            public void setMODULE_SORT(int MODULE_SORT) {
                this.MODULE_SORT = MODULE_SORT;
            }

            public String getMODULE_ICON_ACTIVE() {
                return MODULE_ICON_ACTIVE;
            }

            public void setMODULE_ICON_ACTIVE(String MODULE_ICON_ACTIVE) {
                this.MODULE_ICON_ACTIVE = MODULE_ICON_ACTIVE;
            }

            public String getMODULE_TYPE() {
                return MODULE_TYPE;
            }

            public void setMODULE_TYPE(String MODULE_TYPE) {
                this.MODULE_TYPE = MODULE_TYPE;
            }

            public String getMODULE_ICON() {
                return MODULE_ICON;
            }

            public void setMODULE_ICON(String MODULE_ICON) {
                this.MODULE_ICON = MODULE_ICON;
            }

            public String getMODULE_ID() {
                return MODULE_ID;
            }

            public void setMODULE_ID(String MODULE_ID) {
                this.MODULE_ID = MODULE_ID;
            }

            public int getMODULE_ORDER() {
                return MODULE_ORDER;
            }

            public void setMODULE_ORDER(int MODULE_ORDER) {
                this.MODULE_ORDER = MODULE_ORDER;
            }

            public String getAPP_TYPE() {
                return APP_TYPE;
            }

            public void setAPP_TYPE(String APP_TYPE) {
                this.APP_TYPE = APP_TYPE;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getNEED_XIAO4RID() {
                return NEED_XIAO4RID;
            }

            public void setNEED_XIAO4RID(String NEED_XIAO4RID) {
                this.NEED_XIAO4RID = NEED_XIAO4RID;
            }

            public String getNEED_LOGIN() {
                return NEED_LOGIN;
            }

            public void setNEED_LOGIN(String NEED_LOGIN) {
                this.NEED_LOGIN = NEED_LOGIN;
            }
        }
    }
}
