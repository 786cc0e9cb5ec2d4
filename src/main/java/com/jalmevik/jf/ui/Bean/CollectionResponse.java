/*
 * Serializable holder for a response with a result string, one PdBean of upper-case fields and a
 * list of CollectBean entries. Both nested classes also implement Serializable, which the whole
 * object graph needs: writing a CollectionResponse would fail with NotSerializableException if
 * either nested class did not. The List stored in pdcollect must itself be serializable. No class
 * declares serialVersionUID, so the runtime computes one from the class shape, and adding or
 * removing a field changes it.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class CollectionResponse implements Serializable {

    /**
     * result : success
     */

    private String result;
    /**
     * Holds a single record, not a list; it is null until setPd is called.
     */
    private PdBean pd;
    /**
     * Entries keep the order the list had when it was stored; getPdcollect returns that same list,
     * so sorting or editing it changes this response.
     */
    private List<CollectBean> pdcollect;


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

    public List<CollectBean> getPdcollect() {
        return pdcollect;
    }

    public void setPdcollect(List<CollectBean> pdcollect) {
        this.pdcollect = pdcollect;
    }

    /**
     * Field names are upper-case with underscores, and each accessor adds the same spelling after
     * get or set, as in getUSER_ID; a mapper that matches by field or accessor name relies on
     * these exact spellings, so renaming one side breaks the match.
     */
    public static class PdBean implements Serializable {
        /**
         * USER_ID :
         * CELL_ID :
         * GXQM : 公文
         * NAME : 公文
         * STATUS : 在用
         * CODE :
         * CELL_SHORT : 耒阳市第十六小区
         * END_TIME : 2019-12-30
         * PASSWORD :
         * USERNAME :
         * ROLE_ID : 1
         * PHOTO :
         * SINA_OPEN_ID :
         * BIRTHDAY :
         */

        private String USER_ID;
        private String CELL_ID;
        private String GXQM;
        private String NAME;
        private String STATUS;
        private String CODE;
        private String CELL_SHORT;
        /**
         * Kept as a string in the sample's year-month-day form; string order matches date order
         * only while every value uses that exact zero-padded layout.
         */
        private String END_TIME;
        private String PASSWORD;
        private String USERNAME;
        private String ROLE_ID;
        private String PHOTO;
        private String SINA_OPEN_ID;
        private String BIRTHDAY;

        /**
         * This field and the five after it are not in the documented sample, so any of them may be
         * null in a record that omits them.
         */
        private String SEX;
        private String PHONE;
        private String IP;
        /**
         * The explicit 0 only restates the default for an int, so an unset score reads 0 and
         * cannot be told apart from a real score of 0.
         */
        private int SCORE=0;
        private String START_TIME;
        private String SFID;

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public int getSCORE() {
            return SCORE;
        }

        public void setSCORE(int SCORE) {
            this.SCORE = SCORE;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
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

        public String getCELL_ID() {
            return CELL_ID;
        }

        public void setCELL_ID(String CELL_ID) {
            this.CELL_ID = CELL_ID;
        }

        public String getGXQM() {
            return GXQM;
        }

        public void setGXQM(String GXQM) {
            this.GXQM = GXQM;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public String getCELL_SHORT() {
            return CELL_SHORT;
        }

        public void setCELL_SHORT(String CELL_SHORT) {
            this.CELL_SHORT = CELL_SHORT;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getPASSWORD() {
            return PASSWORD;
        }

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getROLE_ID() {
            return ROLE_ID;
        }

        public void setROLE_ID(String ROLE_ID) {
            this.ROLE_ID = ROLE_ID;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getSINA_OPEN_ID() {
            return SINA_OPEN_ID;
        }

        public void setSINA_OPEN_ID(String SINA_OPEN_ID) {
            this.SINA_OPEN_ID = SINA_OPEN_ID;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }
    }

    /**
     * Field names mix lower-case, snake_case and upper-case such as CONLLECT_URL, and each
     * accessor mirrors its field name exactly, so getCONLLECT_URL and getNews_type_id must keep
     * these spellings for any name-based mapping to keep working.
     */
    public static class CollectBean implements Serializable {
        /**
         * source : 0
         * title : 警在一线 安全送达 耒阳交警石市大队护航护送异地高考学生
         * content :
         * describe :
         * uptime : 2018-07-02 16:24:30
         * thumb :
         * CONLLECT_M_ID :
         * recommand :
         * CONLLECT_URL : /news/viewDetails?id=...
         * USER_ID :
         * addtime : 2018-07-02 16:24:30
         * hits : 43
         * news_type_id : 1
         * read_amount : 0
         * pip :
         * sequence : 2
         * CONLLECT_GROUP : NEWS
         * publisher :
         * id :
         */

        private String source;
        private String title;
        private String content;
        private String describe;
        /**
         * uptime and addtime are date-time strings in the sample, not parsed values; sorting
         * entries by them works only while every value has the same zero-padded layout.
         */
        private String uptime;
        private String thumb;
        private String CONLLECT_M_ID;
        private String recommand;
        /**
         * The sample shows a relative path with a query string, so it has to be joined to a base
         * address before it can be opened.
         */
        private String CONLLECT_URL;
        private String USER_ID;
        private String addtime;
        /**
         * hits, read_amount and sequence are the only int fields; unset they read 0, and none can
         * hold a value above Integer.MAX_VALUE (2147483647).
         */
        private int hits;
        /**
         * A string although the sample value is a digit, unlike sequence, which is an int.
         */
        private String news_type_id;
        private int read_amount;
        private String pip;
        private int sequence;
        private String CONLLECT_GROUP;
        private String publisher;
        private String id;
        /**
         * Not in the documented sample, so it may be null in entries that omit it.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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
    }
}
