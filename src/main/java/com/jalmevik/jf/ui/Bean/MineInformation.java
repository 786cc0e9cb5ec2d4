/*
 * Holds a response-shaped object graph: a result string, one nested PdBean record and a list of
 * PdcollectBean records, each kept as plain mutable fields with one getter and one setter per
 * field and no other logic. Data moves in through setters (or through Java deserialization, which
 * writes the fields directly) and out through getters, with no validation, copying or derivation
 * on the way. Every class in the graph implements Serializable, so a whole MineInformation can be
 * written as one Java serialization stream provided the list it holds is itself serializable.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field here makes previously serialized instances fail to read
 * back.
 */
public class MineInformation implements Serializable {

    /**
     * Stays null until set; nothing here checks or interprets its value.
     */
    private String result;
    private PdBean pd;
    /**
     * Null until set; an empty list and a missing list are different states that callers must both
     * handle.
     */
    private List<PdcollectBean> pdcollect;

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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this object's contents.
     */
    public List<PdcollectBean> getPdcollect() {
        return pdcollect;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setPdcollect(List<PdcollectBean> pdcollect) {
        this.pdcollect = pdcollect;
    }

    /**
     * Static nested, so it holds no hidden reference to an enclosing MineInformation and can be
     * built and serialized on its own; it is a different type from MyCommunityResponse.PdBean
     * despite the same simple name.
     */
    public static class PdBean implements Serializable{

        private String NAME;
        /**
         * Primitive int, so it reads 0 when never set, and a zero score cannot be told apart from
         * a missing one.
         */
        private int SCORE;
        private String RIGHTS;
        private String CELL_SHORT;
        private String PASSWORD;
        private String QQ_OPEN_ID;
        private String PHONE;
        private String USERNAME;
        private String XIAO4R_ID;
        private String PHOTO;
        private String SEX;
        private String BIRTHDAY;
        private String SFID;
        private String USER_ID;
        private String GXQM;
        private String CELL_ID;

        public String getNAME() {
            return NAME;
        }

        /**
         * The this qualifier is required because the parameter shares the field's exact name;
         * without it the parameter would be assigned to itself and the field would keep its old
         * value.
         */
        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getSCORE() {
            return SCORE;
        }

        public void setSCORE(int SCORE) {
            this.SCORE = SCORE;
        }

        public String getRIGHTS() {
            return RIGHTS;
        }

        public void setRIGHTS(String RIGHTS) {
            this.RIGHTS = RIGHTS;
        }

        public String getCELL_SHORT() {
            return CELL_SHORT;
        }

        public void setCELL_SHORT(String CELL_SHORT) {
            this.CELL_SHORT = CELL_SHORT;
        }

        public String getPASSWORD() {
            return PASSWORD;
        }

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        public String getQQ_OPEN_ID() {
            return QQ_OPEN_ID;
        }

        public void setQQ_OPEN_ID(String QQ_OPEN_ID) {
            this.QQ_OPEN_ID = QQ_OPEN_ID;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getXIAO4R_ID() {
            return XIAO4R_ID;
        }

        public void setXIAO4R_ID(String XIAO4R_ID) {
            this.XIAO4R_ID = XIAO4R_ID;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getSFID() {
            return SFID;
        }

        public void setSFID(String SFID) {
            this.SFID = SFID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getGXQM() {
            return GXQM;
        }

        public void setGXQM(String GXQM) {
            this.GXQM = GXQM;
        }

        public String getCELL_ID() {
            return CELL_ID;
        }

        public void setCELL_ID(String CELL_ID) {
            this.CELL_ID = CELL_ID;
        }
    }

    /**
     * One entry of the pdcollect list; like PdBean it is static nested and serializable on its
     * own, and it mixes upper-case and lower-case field names that the getters expose under the
     * same spelling.
     */
    public static class PdcollectBean implements Serializable{

        /**
         * Spelling, including CONLLECT, is kept as declared: renaming a field changes the
         * serialized form and the derived class id, so streams written before the change no longer
         * read back.
         */
        private String CONLLECT_GROUP;
        private String USER_ID;
        private String pip;
        private String describe;
        private String id;
        private String CONLLECT_M_ID;
        private String CONLLECT_URL;
        /**
         * addtime and uptime are kept as raw Strings; no date parsing or format check happens
         * here, so any text passed to the setter is stored as is.
         */
        private String addtime;
        /**
         * sequence, hits and read_amount are primitive ints that default to 0, while every other
         * field in this class defaults to null.
         */
        private int sequence;
        private String publisher;
        private int hits;
        private String title;
        private String news_type_id;
        private String content;
        private String recommand;
        private String uptime;

        private String source;
        private String status;
        private int read_amount;

        /**
         * 封面图
         */
        private String thumb;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCONLLECT_M_ID() {
            return CONLLECT_M_ID;
        }

        public void setCONLLECT_M_ID(String CONLLECT_M_ID) {
            this.CONLLECT_M_ID = CONLLECT_M_ID;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRecommand() {
            return recommand;
        }

        public void setRecommand(String recommand) {
            this.recommand = recommand;
        }

        public String getCONLLECT_URL() {
            return CONLLECT_URL;
        }

        public void setCONLLECT_URL(String CONLLECT_URL) {
            this.CONLLECT_URL = CONLLECT_URL;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public String getCONLLECT_GROUP() {
            return CONLLECT_GROUP;
        }

        public void setCONLLECT_GROUP(String CONLLECT_GROUP) {
            this.CONLLECT_GROUP = CONLLECT_GROUP;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getNews_type_id() {
            return news_type_id;
        }

        public void setNews_type_id(String news_type_id) {
            this.news_type_id = news_type_id;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getPip() {
            return pip;
        }

        public void setPip(String pip) {
            this.pip = pip;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getRead_amount() {
            return read_amount;
        }

        public void setRead_amount(int read_amount) {
            this.read_amount = read_amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
