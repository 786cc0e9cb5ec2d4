/*
 * Maps one page of community notices, together with the total page count and total result count.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * One page of notices from app/getApppageinfo (sign=cell).
 */
public class HomeAnnounceResponse {

    private List<ListcellBean> listcell;
    /**
     * totalPage and totalResult are ints and stay 0 when absent, which a pager reads as having no
     * pages.
     */
    private int totalPage;
    private int totalResult;

    public List<ListcellBean> getListcell() {
        return listcell;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalResult() {
        return totalResult;
    }

    public static class ListcellBean {
        /**
         * Title and content are strings and stay null when absent; only the int totals get a 0
         * default.
         */
        private String title;
        private String content;
        //发布时间 yyyy-MM-dd HH:mm:ss
        private String uptime;
        //所属社区名称
        private String belongname;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUptime() {
            return uptime;
        }

        public String getBelongname() {
            return belongname;
        }
    }
}
