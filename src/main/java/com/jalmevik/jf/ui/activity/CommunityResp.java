/*
 * A Lombok `@Data` holder for a response made of an integer code, a message and a list of cell
 * entries. Each entry carries region, property and community ids and names, an address, and
 * coordinates.
 */
package com.jalmevik.jf.ui.activity;

import java.util.List;

import lombok.Data;

@Data
public class CommunityResp {
    private Integer resCode;
    private String resMsg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String cellId;
        private String regionId;
        private String regionName;
        private String propertyId;
        private String propertyName;
        private String address;
        private String cellInfo;
        private String cellShort;
        /**
         * Latitude and longitude are kept as strings, so any numeric use needs parsing by the
         * reader.
         */
        private String latitude;
        private String longitude;
        private String communityId;
        private String communityName;
        private String communityOtherOutside;
    }
}
