/*
 * Holds a response with an integer result code, a message and a list of entries, each a flat set
 * of string fields; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

import lombok.Data;

@Data
public class AppAnnounceResponse {

    private Integer resCode;
    private String resMsg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String publisher;
        private String addtime;
        private String uptime;
        private String status;
        private String sequence;
        private String typeinfo;
        private String recomme;
        private String belong;
        private String communityId;
        private String propertyComMId;
    }
}
