/*
 * Lombok-backed Serializable holder for a total count and a list of RowsBeans, each a flat record
 * of upper-case string fields. @Data supplies getters, setters, equals, hashCode and toString for
 * both classes.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommitteeBean implements Serializable {


    /**
     * total : 13
     */

    private Integer total;
    private List<RowsBeans> rows;

    /**
     * Every field is a String, even where the sample value is numeric, as ORG_LEAD_ROLE_ID is.
     */
    @Data
    public static class RowsBeans implements Serializable {
        /**
         * ORG_LEAD_REQ_ID : 349240
         * ORG_LEAD_CELL_ID :
         * ORG_LEAD_PASSWORD :
         * ORG_LEAD_PHONE :
         * ORG_LEAD_EMAIL :
         * ORG_LEAD_NAME :
         * ORG_LEAD_USERNAME :
         * ORG_LEAD_DUTY : 咖啡
         * ORG_LEAD_IP :
         * ORG_LEAD_TIMEOUT :
         * ORG_LEAD_ROLE_ID : 5
         * ORG_LEAD_STATUS : 申请中
         * ORG_LEAD_RECOMMEND :
         * ORG_LEAD_PHOTO :
         * ORG_LEAD_SEX : 男
         * ORG_LEAD_SOCIAL_STATUS : 独身
         * ORG_LEAD_ADDRESS :
         * ORG_LEAD_BIRTHDAY :
         * ORG_LEAD_SOURCE_NAME :
         * ORG_LEAD_ORG_ID :
         */

        private String ORG_LEAD_REQ_ID;
        private String ORG_LEAD_CELL_ID;
        private String ORG_LEAD_PASSWORD;
        private String ORG_LEAD_PHONE;
        private String ORG_LEAD_EMAIL;
        private String ORG_LEAD_NAME;
        private String ORG_LEAD_USERNAME;
        private String ORG_LEAD_DUTY;
        private String ORG_LEAD_IP;
        private String ORG_LEAD_TIMEOUT;
        private String ORG_LEAD_ROLE_ID;
        private String ORG_LEAD_STATUS;
        private String ORG_LEAD_RECOMMEND;
        private String ORG_LEAD_PHOTO;
        private String ORG_LEAD_SEX;
        private String ORG_LEAD_SOCIAL_STATUS;
        private String ORG_LEAD_ADDRESS;
        private String ORG_LEAD_BIRTHDAY;
        private String ORG_LEAD_SOURCE_NAME;
        private String ORG_LEAD_ORG_ID;
    }
}
