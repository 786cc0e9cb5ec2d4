/*
 * Holds the banner list response: a result code and message plus a list of banner entries, each
 * with image, link, ordering and state fields. Lombok's @Data supplies the accessors, equals,
 * hashCode and toString for both classes.
 */
package com.jalmevik.jf.ui.Model;

import java.util.List;

import lombok.Data;

@Data
public class BannerResponse {

    private Integer resCode;
    private String resMsg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String bannerKey;
        private Integer bannerNeedParam;
        private String bannerId;
        private String bannerTitle;
        private String bannerVersion;
        private String bannerClienttype;
        private String bannerImgActionUrl;
        private String bannerImgUrl;
        private String bannerImgPosition;
        private Integer bannerState;
        private Integer bannerActionState;
        private Integer bannerWeight;
        private String bannerCreatetime;
        private String bannerUrl;
        private String bannerMsg;
    }
}
