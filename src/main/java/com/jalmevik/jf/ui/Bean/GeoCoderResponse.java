/*
 * Maps a reverse geocoding reply: a status code and a message, and under result a list of nearby
 * places, each with a title, an address and coordinates.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * Reverse geocoding reply of the map web service (/ws/geocoder/v1, get_poi=1). status 0 means
 * success; otherwise message says why.
 */
public class GeoCoderResponse {

    /**
     * An int field defaults to 0, which is the success value, when the reply lacks it; so a 0 here
     * alone does not prove that result was filled.
     */
    private int status;
    private String message;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        //附近的地点
        private List<PoisBean> pois;

        public List<PoisBean> getPois() {
            return pois;
        }

        public static class PoisBean {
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
                /**
                 * Coordinates are doubles and also default to 0 when absent, so a point at 0,0
                 * cannot be told apart from a missing location.
                 */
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
}
