/*
 * Mutable holder for the vehicles on one line: a success flag, the line identifier and name, and a
 * list of VehiclePosBean entries, one per vehicle. Each entry carries a direction flag, a rank
 * string, coordinates, speed, two long time values and station identifiers. Nothing here computes
 * or checks values; each getter returns exactly what the matching setter stored.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

public class BusSitelineStatusResponse {


    /**
     * success : true
     * busLineId : 154
     * busLineName : null
     * vehiclePos : [{"status":"","lon":0,"flag":"up","strank":"0","vehicleId":56786,"avgSpeed":0,"position":"","time":0,"timen":0,"bcStationId":"","curStationId":"11307"},{"status":"","lon":0,"flag":"up","strank":"0","vehicleId":56584,"avgSpeed":0,"position":"","time":0,"timen":0,"bcStationId":"","curStationId":"11274"},{"position":"耒阳体育馆","stationName":"耒阳体育馆","lon":112.862387223837,"avgSpeed":15,"flag":"down","strank":"6","vehicleId":56783,"time":9,"lat":26.5950940047772,"bcStationId":"","curStationId":"11306","timen":1},{"position":"耒阳体育馆","stationName":"耒阳体育馆","lon":112.860141361695,"avgSpeed":2,"flag":"down","strank":"5","vehicleId":56582,"time":132,"lat":26.5950060097215,"bcStationId":"","curStationId":"11273","timen":0}]
     */

    private boolean success;
    private String busLineId;
    /**
     * Declared as Object, and the sample in the class comment shows it as null, so readers must
     * handle null and cast any other value themselves.
     */
    private Object busLineName;
    /**
     * Null until set; getVehiclePos hands back the stored list itself, not a copy.
     */
    private List<VehiclePosBean> vehiclePos;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(Object busLineName) {
        this.busLineName = busLineName;
    }

    public String getBusLineId() {
        return busLineId;
    }

    public void setBusLineId(String busLineId) {
        this.busLineId = busLineId;
    }

    public List<VehiclePosBean> getVehiclePos() {
        return vehiclePos;
    }

    public void setVehiclePos(List<VehiclePosBean> vehiclePos) {
        this.vehiclePos = vehiclePos;
    }

    /**
     * Any field that is never set keeps Java's default: 0 or 0.0 for the numbers and null for the
     * strings. The sample's entries with an empty position have lon 0 and no lat, so lat also
     * reads 0.0, and such a zero cannot be told apart from a real coordinate by its value alone.
     */
    public static class VehiclePosBean {
        /**
         * status :
         * lon : 0
         * flag : up
         * strank : 0
         * vehicleId : 56786
         * avgSpeed : 0
         * position :
         * time : 0
         * timen : 0
         * bcStationId :
         * curStationId : 11307
         */

        private String status;
        private double lon;
        private String flag;
        /**
         * strank is a string even though the sample values are digits such as "5" and "6"; parse
         * it before comparing ranks, because string order puts "10" before "9".
         */
        private String strank;
        private int vehicleId;
        private int avgSpeed;
        private String position;
        private long time;
        private long timen;
        private String bcStationId;
        private String curStationId;
        /**
         * stationName and lat appear only in the sample entries that have a non-empty position, so
         * code that reads them must allow for null and 0.0.
         */
        private String stationName;
        private double lat;

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStrank() {
            return strank;
        }

        public void setStrank(String strank) {
            this.strank = strank;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getBcStationId() {
            return bcStationId;
        }

        public void setBcStationId(String bcStationId) {
            this.bcStationId = bcStationId;
        }

        public long getTimen() {
            return timen;
        }

        public void setTimen(long timen) {
            this.timen = timen;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCurStationId() {
            return curStationId;
        }

        public void setCurStationId(String curStationId) {
            this.curStationId = curStationId;
        }

        public int getAvgSpeed() {
            return avgSpeed;
        }

        public void setAvgSpeed(int avgSpeed) {
            this.avgSpeed = avgSpeed;
        }
    }
}
