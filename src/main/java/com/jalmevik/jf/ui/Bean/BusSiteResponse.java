/*
 * Maps a bus line detail reply: one line with its two end stations and their times, plus the
 * stations along it as a list.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * Line detail from queryBusLineInfo.json: ends of the line and its stations in order.
 */
public class BusSiteResponse {

    /**
     * Everything sits under busLine, which stays null until a parser sets it.
     */
    private BusLineBean busLine;

    public BusLineBean getBusLine() {
        return busLine;
    }

    public static class BusLineBean {
        //方向，查询到站时间时原样传回
        private String flag;
        private String busLineId;
        private String startStation;
        private String startTime;
        private String endStation;
        private String endTime;
        /**
         * Stations in the order the reply lists them; the field stays null if the reply never sets
         * it.
         */
        private List<StationsBean> stations;

        public String getFlag() {
            return flag;
        }

        public String getBusLineId() {
            return busLineId;
        }

        public String getStartStation() {
            return startStation;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndStation() {
            return endStation;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public static class StationsBean {
            private String stationName;
            /**
             * stationId is an int while strank is a string, so ordering stations by strank means
             * parsing it first.
             */
            private int stationId;
            //站序
            private String strank;

            public String getStationName() {
                return stationName;
            }

            public int getStationId() {
                return stationId;
            }

            public String getStrank() {
                return strank;
            }
        }
    }
}
