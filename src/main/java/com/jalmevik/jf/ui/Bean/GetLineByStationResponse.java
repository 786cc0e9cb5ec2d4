package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * Lines passing a station, from queryBusLinesByStationName.json.
 */
public class GetLineByStationResponse {

    private List<StationsBean> stations;

    public List<StationsBean> getStations() {
        return stations;
    }

    public static class StationsBean {
        private String busLineName;
        private String startStation;
        private String endStation;
        //整数字符串
        private String dura;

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
