/*
 * Carries a result string plus a list of clue records, each a PdBean of String fields, through
 * plain getters and setters with no validation. Both this class and PdBean implement Serializable,
 * so an instance and its list can be written as a whole by Java serialization. No field is
 * initialised, so a fresh instance reports null for result and for pd until the setters run.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class SuspectBean implements Serializable {

    private String result;
    /**
     * The element type must stay Serializable, and the List instance itself must be serializable
     * too, or writing this object fails with NotSerializableException.
     */
    private List<PdBean> pd;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<PdBean> getPd() {
        return pd;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list are
     * visible through getPd.
     */
    public void setPd(List<PdBean> pd) {
        this.pd = pd;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing SuspectBean
     * instance.
     */
    public static class PdBean implements Serializable {

        /**
         * Property names keep their upper-case, underscored spelling, so accessors read
         * getCLUE_TYPE_ID rather than a camel-case form.
         */
        private String CLUE_TYPE_ID;
        private String CLUE_ID;
        private String PUBLISHER;
        /**
         * HITS, ADDTIME, SEQUENCE, READ_AMOUNT and UPTIME are stored as text like every other
         * field; any conversion to numbers or times is left to the caller.
         */
        private String HITS;
        private String ADDTIME;
        private String STATUS;
        private String DESCRIPTION;
        private String PIP;
        private String RECOMMAND;
        private String SEQUENCE;
        private String THUMB;
        private String SOURCE;
        private String TITLE;
        private String CONTENT;
        private String READ_AMOUNT;
        private String ALLOW_SUBMIT;
        private String UPTIME;
        private String CLOSED_STATUS;


        public String getCLUE_TYPE_ID() {
            return CLUE_TYPE_ID;
        }

        public void setCLUE_TYPE_ID(String CLUE_TYPE_ID) {
            this.CLUE_TYPE_ID = CLUE_TYPE_ID;
        }

        public String getCLUE_ID() {
            return CLUE_ID;
        }

        public void setCLUE_ID(String CLUE_ID) {
            this.CLUE_ID = CLUE_ID;
        }

        public String getPUBLISHER() {
            return PUBLISHER;
        }

        public void setPUBLISHER(String PUBLISHER) {
            this.PUBLISHER = PUBLISHER;
        }

        public String getHITS() {
            return HITS;
        }

        public void setHITS(String HITS) {
            this.HITS = HITS;
        }

        public String getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(String ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getPIP() {
            return PIP;
        }

        public void setPIP(String PIP) {
            this.PIP = PIP;
        }

        public String getRECOMMAND() {
            return RECOMMAND;
        }

        public void setRECOMMAND(String RECOMMAND) {
            this.RECOMMAND = RECOMMAND;
        }

        public String getSEQUENCE() {
            return SEQUENCE;
        }

        public void setSEQUENCE(String SEQUENCE) {
            this.SEQUENCE = SEQUENCE;
        }

        public String getTHUMB() {
            return THUMB;
        }

        public void setTHUMB(String THUMB) {
            this.THUMB = THUMB;
        }

        public String getSOURCE() {
            return SOURCE;
        }

        public void setSOURCE(String SOURCE) {
            this.SOURCE = SOURCE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getREAD_AMOUNT() {
            return READ_AMOUNT;
        }

        public void setREAD_AMOUNT(String READ_AMOUNT) {
            this.READ_AMOUNT = READ_AMOUNT;
        }

        public String getALLOW_SUBMIT() {
            return ALLOW_SUBMIT;
        }

        public void setALLOW_SUBMIT(String ALLOW_SUBMIT) {
            this.ALLOW_SUBMIT = ALLOW_SUBMIT;
        }

        public String getUPTIME() {
            return UPTIME;
        }

        public void setUPTIME(String UPTIME) {
            this.UPTIME = UPTIME;
        }

        /**
         * Like every PdBean getter, returns null when the field was never set, since none has a
         * default value.
         */
        public String getCLOSED_STATUS() {
            return CLOSED_STATUS;
        }

        public void setCLOSED_STATUS(String CLOSED_STATUS) {
            this.CLOSED_STATUS = CLOSED_STATUS;
        }
    }
}
