package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * Keyword suggestions of the map web service (/ws/place/v1/suggestion).
 */
public class SuggestionResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * title and address are what the suggestion list shows; location recentres the map.
     */
    public static class DataBean {
        private String title;
        private String address;
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
