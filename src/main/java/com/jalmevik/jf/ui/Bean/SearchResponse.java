package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Site search result from appSearch/getAppindexsearch.do. Each pdnew row has the same fields as a
 * news row of HomeHotResponse.
 */
public class SearchResponse {

    private List<PdnewBean> pdnew;

    public List<PdnewBean> getPdnew() {
        return pdnew;
    }

    /**
     * Serializable so a row can be handed to WebActivity as the "newBean" extra.
     */
    public static class PdnewBean implements Serializable {
        private String id;
        private String type;
        private String NEWS_TYPE_M_ID;
        private String title;
        private String uptime;
        private int read_amount;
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
