/*
 * Holds one record of String fields plus two lists of nested module records, each field reached
 * only through its own getter and setter with no logic beyond storing and returning the value. The
 * outer class and both nested static classes implement Serializable without declaring a
 * serialVersionUID, so the runtime derives one from each class's structure; adding, removing or
 * retyping a field changes that value, and instances serialized earlier then fail to read back. No
 * setter copies or checks its argument.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts as null, and IS_SHOW, MODULE_SORT and MODULE_ORDER start at their primitive
 * defaults, until a setter runs, so callers of any getter, including getMODULE and getPd, must
 * handle null.
 */
public class PropertyBean implements Serializable {

    private String PROPERTY_COM_M_ID;
    private String CELL_NAME;
    private String PHONE;
    private String DESCRIBLE;
    private String result;
    private String IMG;
    private String SDESCRIBLE;
    private String COM_NAME;
    private String info;//通知内容
    private String SPHONE;

    public String getPROPERTY_COM_M_ID() {
        return PROPERTY_COM_M_ID;
    }

    public void setPROPERTY_COM_M_ID(String PROPERTY_COM_M_ID) {
        this.PROPERTY_COM_M_ID = PROPERTY_COM_M_ID;
    }

    /**
     * The accessor pair is spelled CELL_NAM while the backing field is CELL_NAME, so mapping that
     * goes through getter and setter names sees the property as CELL_NAM, whereas mapping by field
     * name sees CELL_NAME; renaming either side changes which name such mapping uses.
     */
    public String getCELL_NAM() {
        return CELL_NAME;
    }

    /**
     * No this-qualification is needed because the parameter name CELL_NAM differs from the field
     * name, so nothing is shadowed.
     */
    public void setCELL_NAM(String CELL_NAM) {
        CELL_NAME = CELL_NAM;
    }

    public String getCOM_NAME() {
        return COM_NAME;
    }

    public void setCOM_NAME(String COM_NAME) {
        this.COM_NAME = COM_NAME;
    }

    public String getSPHONE() {
        return SPHONE;
    }

    public void setSPHONE(String SPHONE) {
        this.SPHONE = SPHONE;
    }

    /**
     * Serializing this object also writes both lists, which works when the list implementation and
     * its elements are serializable; both nested element types implement Serializable.
     */
    private List<MODULEBean> MODULE;
    private List<PdBean> pd;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIMG() {
        return IMG;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getDESCRIBLE() {
        return DESCRIBLE;
    }

    public void setDESCRIBLE(String DESCRIBLE) {
        this.DESCRIBLE = DESCRIBLE;
    }

    public String getSDESCRIBLE() {
        return SDESCRIBLE;
    }

    public void setSDESCRIBLE(String SDESCRIBLE) {
        this.SDESCRIBLE = SDESCRIBLE;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<MODULEBean> getMODULE() {
        return MODULE;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getMODULE; setPd
     * behaves the same way for pd.
     */
    public void setMODULE(List<MODULEBean> MODULE) {
        this.MODULE = MODULE;
    }

    public List<PdBean> getPd() {
        return pd;
    }

    public void setPd(List<PdBean> pd) {
        this.pd = pd;
    }

    /**
     * PdBean is static, so it can be created without an outer PropertyBean; it repeats field names
     * such as PROPERTY_COM_M_ID and MODULE_NAME found elsewhere in this file, but each copy is
     * independent storage.
     */
    public static class PdBean implements Serializable{

        private String PROPERTY_COM_M_ID;
        private String MODULE_NAME;
        private String MODULE_URL;
        private String MODULE_ICON;
        /**
         * IS_SHOW is a primitive boolean, so it never holds null; it is false until setIS_SHOW is
         * called, and a missing value cannot be told apart from an explicit false.
         */
        private boolean IS_SHOW;
        private String PROPERTYMODULE_ID;
        private String TB_MODULE_ID;
        private String APP_TYPE;
        private String APP_VERSION;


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

        public String getMODULE_ICON() {
            return MODULE_ICON;
        }

        public void setMODULE_ICON(String MODULE_ICON) {
            this.MODULE_ICON = MODULE_ICON;
        }

        public String getPROPERTY_COM_M_ID() {
            return PROPERTY_COM_M_ID;
        }

        public void setPROPERTY_COM_M_ID(String PROPERTY_COM_M_ID) {
            this.PROPERTY_COM_M_ID = PROPERTY_COM_M_ID;
        }

        /**
         * The is-prefix getter form is one that JavaBeans conventions accept only for primitive
         * boolean; changing the field to Boolean would need a get-prefixed getter for such tools
         * to find it.
         */
        public boolean isIS_SHOW() {
            return IS_SHOW;
        }

        public void setIS_SHOW(boolean IS_SHOW) {
            this.IS_SHOW = IS_SHOW;
        }

        public String getPROPERTYMODULE_ID() {
            return PROPERTYMODULE_ID;
        }

        public void setPROPERTYMODULE_ID(String PROPERTYMODULE_ID) {
            this.PROPERTYMODULE_ID = PROPERTYMODULE_ID;
        }

        public String getTB_MODULE_ID() {
            return TB_MODULE_ID;
        }

        public void setTB_MODULE_ID(String TB_MODULE_ID) {
            this.TB_MODULE_ID = TB_MODULE_ID;
        }

        public String getAPP_TYPE() {
            return APP_TYPE;
        }

        public void setAPP_TYPE(String APP_TYPE) {
            this.APP_TYPE = APP_TYPE;
        }

        public String getAPP_VERSION() {
            return APP_VERSION;
        }

        public void setAPP_VERSION(String APP_VERSION) {
            this.APP_VERSION = APP_VERSION;
        }
    }

    /**
     * MODULEBean is the element type of the MODULE list; being static it needs no enclosing
     * PropertyBean, and of its twenty fields only MODULE_SORT and MODULE_ORDER are ints, the rest
     * Strings.
     */
    public static class MODULEBean implements Serializable{

        private String REGION_ID;
        private String MODULE_NAME;
        private String MODULE_GROUP;
        private String MODULE_URL;
        private String NEED_XIAO4RID;
        private String MODULE_STATE;
        private String APP_VERSION;
        /**
         * MODULE_SORT and MODULE_ORDER are primitive ints that default to 0, so an unset value
         * reads the same as an explicit 0; they are independent fields, and nothing here keeps
         * them in step.
         */
        private int MODULE_SORT;
        private String MODULE_ICON_ACTIVE;
        private String IMG_URL;
        private String MODULE_TYPE;
        private String GO_URL;
        private String MODULE_ICON;
        /**
         * NEED_LOGIN and IS_SHOW_MORE are Strings, not booleans, so callers must compare text; no
         * parsing or normalising happens in this class.
         */
        private String IS_SHOW_MORE;
        private String MODULE_ID;
        private int MODULE_ORDER;
        private String NEED_LOGIN;
        private String APP_CONFIG_ID;
        private String APP_TYPE;
        private String REMARK;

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

        public String getMODULE_GROUP() {
            return MODULE_GROUP;
        }

        public void setMODULE_GROUP(String MODULE_GROUP) {
            this.MODULE_GROUP = MODULE_GROUP;
        }

        public String getMODULE_URL() {
            return MODULE_URL;
        }

        public void setMODULE_URL(String MODULE_URL) {
            this.MODULE_URL = MODULE_URL;
        }

        public String getNEED_XIAO4RID() {
            return NEED_XIAO4RID;
        }

        public void setNEED_XIAO4RID(String NEED_XIAO4RID) {
            this.NEED_XIAO4RID = NEED_XIAO4RID;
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

        public String getIMG_URL() {
            return IMG_URL;
        }

        public void setIMG_URL(String IMG_URL) {
            this.IMG_URL = IMG_URL;
        }

        public String getMODULE_TYPE() {
            return MODULE_TYPE;
        }

        public void setMODULE_TYPE(String MODULE_TYPE) {
            this.MODULE_TYPE = MODULE_TYPE;
        }

        public String getGO_URL() {
            return GO_URL;
        }

        public void setGO_URL(String GO_URL) {
            this.GO_URL = GO_URL;
        }

        public String getMODULE_ICON() {
            return MODULE_ICON;
        }

        public void setMODULE_ICON(String MODULE_ICON) {
            this.MODULE_ICON = MODULE_ICON;
        }

        public String getIS_SHOW_MORE() {
            return IS_SHOW_MORE;
        }

        public void setIS_SHOW_MORE(String IS_SHOW_MORE) {
            this.IS_SHOW_MORE = IS_SHOW_MORE;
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

        public String getNEED_LOGIN() {
            return NEED_LOGIN;
        }

        public void setNEED_LOGIN(String NEED_LOGIN) {
            this.NEED_LOGIN = NEED_LOGIN;
        }

        public String getAPP_CONFIG_ID() {
            return APP_CONFIG_ID;
        }

        public void setAPP_CONFIG_ID(String APP_CONFIG_ID) {
            this.APP_CONFIG_ID = APP_CONFIG_ID;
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
    }
}
