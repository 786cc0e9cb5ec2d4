/*
 * Maps the list of bus lines that pass a station; BusStationSearchLineResponse extends it without
 * changes.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * Lines passing a station, from queryBusLinesByStationName.json.
 */
public class GetLineByStationResponse {

    /**
     * Each entry holds one line's id, name and end stations, even though the list is named
     * stations.
     */
    private List<StationsBean> stations;

    public List<StationsBean> getStations() {
        return stations;
    }

    public static class StationsBean {
        //线路id，打开线路详情时用
        private String busLineId;
        /**
         * Shown as is; busLineId, not this name, identifies the line.
         */
        private String busLineName;
        private String startStation;
        private String endStation;
        //整数字符串
        private String dura;

        public String getBusLineId() {
            return busLineId;
        }

        public String getBusLineName() {
            return busLineName;
        }

        public String getStartStation() {
            return startStation;
        }

        public String getEndStation() {
            return endStation;
        }

        public String getDura() {
            return dura;
        }
    }
}
