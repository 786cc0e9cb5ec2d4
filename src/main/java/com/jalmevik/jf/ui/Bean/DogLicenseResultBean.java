/*
 * Holds one response made of a result string and a list of records, each a static nested
 * Serializable class of String fields. Every method only reads or writes a single field, so calls
 * need no order, and unset fields and the list stay null. Photos come as paired fields with
 * suffixes 0 and 1. Times, height and age are text as well, so any sorting or arithmetic must
 * parse them first.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the value is computed from the class shape. Changing any
 * field in this class or in PdlistBean breaks deserialization of bytes saved earlier.
 */
public class DogLicenseResultBean implements Serializable {

    private String result;
    /**
     * The setter keeps the caller's list reference, so later edits to that list are seen through
     * getPdlist. The list stays null until it is set.
     */
    private List<PdlistBean> pdlist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<PdlistBean> getPdlist() {
        return pdlist;
    }

    public void setPdlist(List<PdlistBean> pdlist) {
        this.pdlist = pdlist;
    }

    /**
     * Static nested, so each record can be built and serialized without a DogLicenseResultBean
     * around it.
     */
    public static class PdlistBean implements Serializable {

        /**
         * CARD_ID_PHOTO0 and CARD_ID_PHOTO1 are independent fields, as are the DOG_PHOTO,
         * IMMUNE_PHOTO and ADDRESS_PHOTO pairs. Nothing requires both members of a pair to be set.
         */
        private String CARD_ID_PHOTO0;
        private String DOGMANAGER_ID;
        /**
         * UPDATETIME and ADDTIME are plain Strings with no format enforced. Comparing them as text
         * only orders them correctly if every value uses the same fixed-width layout.
         */
        private String UPDATETIME;
        private String USERNAME;
        /**
         * A String like the rest; nothing restricts which values it may hold.
         */
        private String MALE;
        private String DOG_TYPE;
        private String PHONE;
        private String DOG_PHOTO1;
        private String CARD_ID_PHOTO1;
        /**
         * Kept as text, so comparing heights numerically needs parsing first. For example, "9"
         * sorts after "10" as a string.
         */
        private String HEIGHT;
        private String DOG_NAME;
        private String ADDRESS_PHOTO1;
        private String DOG_COLOR;
        /**
         * Also text. Arithmetic on the age needs parsing, which throws on null or non-numeric
         * values.
         */
        private String DOG_AGE;
        private String BZ;
        private String BIANMA;
        private String USER_ID;
        private String DOG_PHOTO0;
        private String IMMUNE_PHOTO1;
        private String NAME;
        private String ADDRESS_PHOTO0;
        private String IMMUNE_PHOTO0;
        private String ADDTIME;
        /**
         * The field name and its accessors getREMAEK and setREMAEK share this exact spelling.
         * Renaming only one side breaks name-based property lookup, and any rename changes the
         * computed serialVersionUID.
         */
        private String REMAEK;

        public String getBZ() {
            return BZ;
        }

        public void setBZ(String BZ) {
            this.BZ = BZ;
        }

        public String getDOG_PHOTO0() {
            return DOG_PHOTO0;
        }

        public void setDOG_PHOTO0(String DOG_PHOTO0) {
            this.DOG_PHOTO0 = DOG_PHOTO0;
        }

        public String getUPDATETIME() {
            return UPDATETIME;
        }

        public void setUPDATETIME(String UPDATETIME) {
            this.UPDATETIME = UPDATETIME;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getIMMUNE_PHOTO0() {
            return IMMUNE_PHOTO0;
        }

        public void setIMMUNE_PHOTO0(String IMMUNE_PHOTO0) {
            this.IMMUNE_PHOTO0 = IMMUNE_PHOTO0;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCARD_ID_PHOTO0() {
            return CARD_ID_PHOTO0;
        }

        public void setCARD_ID_PHOTO0(String CARD_ID_PHOTO0) {
            this.CARD_ID_PHOTO0 = CARD_ID_PHOTO0;
        }

        public String getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(String ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getHEIGHT() {
            return HEIGHT;
        }

        public void setHEIGHT(String HEIGHT) {
            this.HEIGHT = HEIGHT;
        }

        public String getDOG_NAME() {
            return DOG_NAME;
        }

        public void setDOG_NAME(String DOG_NAME) {
            this.DOG_NAME = DOG_NAME;
        }

        public String getMALE() {
            return MALE;
        }

        public void setMALE(String MALE) {
            this.MALE = MALE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        /**
         * java.beans.Introspector reports this as property REMAEK, since its first two letters are
         * capitals.
         */
        public String getREMAEK() {
            return REMAEK;
        }

        public void setREMAEK(String REMAEK) {
            this.REMAEK = REMAEK;
        }

        public String getADDRESS_PHOTO0() {
            return ADDRESS_PHOTO0;
        }

        public void setADDRESS_PHOTO0(String ADDRESS_PHOTO0) {
            this.ADDRESS_PHOTO0 = ADDRESS_PHOTO0;
        }

        public String getDOG_COLOR() {
            return DOG_COLOR;
        }

        public void setDOG_COLOR(String DOG_COLOR) {
            this.DOG_COLOR = DOG_COLOR;
        }

        public String getDOG_AGE() {
            return DOG_AGE;
        }

        public void setDOG_AGE(String DOG_AGE) {
            this.DOG_AGE = DOG_AGE;
        }

        public String getDOGMANAGER_ID() {
            return DOGMANAGER_ID;
        }

        public void setDOGMANAGER_ID(String DOGMANAGER_ID) {
            this.DOGMANAGER_ID = DOGMANAGER_ID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getDOG_TYPE() {
            return DOG_TYPE;
        }

        public void setDOG_TYPE(String DOG_TYPE) {
            this.DOG_TYPE = DOG_TYPE;
        }

        public String getDOG_PHOTO1() {
            return DOG_PHOTO1;
        }

        public void setDOG_PHOTO1(String DOG_PHOTO1) {
            this.DOG_PHOTO1 = DOG_PHOTO1;
        }

        public String getIMMUNE_PHOTO1() {
            return IMMUNE_PHOTO1;
        }

        public void setIMMUNE_PHOTO1(String IMMUNE_PHOTO1) {
            this.IMMUNE_PHOTO1 = IMMUNE_PHOTO1;
        }

        public String getCARD_ID_PHOTO1() {
            return CARD_ID_PHOTO1;
        }

        public void setCARD_ID_PHOTO1(String CARD_ID_PHOTO1) {
            this.CARD_ID_PHOTO1 = CARD_ID_PHOTO1;
        }

        public String getADDRESS_PHOTO1() {
            return ADDRESS_PHOTO1;
        }

        public void setADDRESS_PHOTO1(String ADDRESS_PHOTO1) {
            this.ADDRESS_PHOTO1 = ADDRESS_PHOTO1;
        }

        public String getBIANMA() {
            return BIANMA;
        }

        public void setBIANMA(String BIANMA) {
            this.BIANMA = BIANMA;
        }
    }
}
