/*
 * Maps the news list reply; each row can be passed between activities because ListnewsBean is
 * Serializable.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * News list from app/getApppageinfo (sign=news).
 */
public class HomeHotResponse {

    /**
     * Only the rows are serializable; the outer response is not.
     */
    private List<ListnewsBean> listnews;

    public List<ListnewsBean> getListnews() {
        return listnews;
    }

    /**
     * Serializable so a row can be handed to WebActivity as the "bean" extra.
     */
    public static class ListnewsBean implements Serializable {
        /**
         * As a static nested class, ListnewsBean holds no reference to the outer response, so a
         * single row can be serialized on its own.
         */
        private String id;
        private String type;
        private String NEWS_TYPE_M_ID;
        private String title;
        private String uptime;
        /**
         * read_amount is an int and defaults to 0 when absent, while the string fields default to
         * null.
         */
        private int read_amount;
        //图片路径，拼在 FILE_SERVER 之后
        private String thumb;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getNEWS_TYPE_M_ID() {
            return NEWS_TYPE_M_ID;
        }

        public String getTitle() {
            return title;
        }

        public String getUptime() {
            return uptime;
        }

        public int getRead_amount() {
            return read_amount;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
