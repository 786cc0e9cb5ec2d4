/*
 * Mutable holder for arrival estimates at a stop: top-level identifiers and flags plus a list of
 * DurasBean entries, each with a station string, an integer duration and a boolean. No value is
 * checked or defaulted beyond Java's own defaults.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

public class BusSiteArriveInfoResponse {


    /**
     * flag : up
     * success : true
     * busLineId : 0
     * stationId : 0
     * busLineName :
     * duras : [{"stations":"0","dura":30,"isReal":false},{"stations":"0","dura":60,"isReal":false}]
     * strank : 0
     */

    private String flag;
    private boolean success;
    private String busLineId;
    private String stationId;
    /**
     * Typed as Object, so whatever is stored here is kept without conversion; callers must cast it
     * or call toString on it themselves.
     */
    private Object busLineName;
    private String strank;
    /**
     * Null until setDuras is called; getDuras returns the stored list itself, so changes made
     * through it also change this object.
     */
    private List<DurasBean> duras;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStrank() {
        return strank;
    }

    public void setStrank(String strank) {
        this.strank = strank;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DurasBean> getDuras() {
        return duras;
    }

    public void setDuras(List<DurasBean> duras) {
        this.duras = duras;
    }

    public static class DurasBean {
        /**
         * stations : 0
         * dura : 30
         * isReal : false
         */

        private String stations;
        private int dura;
        private boolean isReal;

        public String getStations() {
            return stations;
        }

        public void setStations(String stations) {
            this.stations = stations;
        }

        public int getDura() {
            return dura;
        }

        public void setDura(int dura) {
            this.dura = dura;
        }

        /**
         * The getter is named isIsReal because the field is named isReal; JavaBeans introspection
         * derives a property called isReal from it, so renaming either side changes that property
         * name.
         */
        public boolean isIsReal() {
            return isReal;
        }

        public void setIsReal(boolean isReal) {
            this.isReal = isReal;
        }
    }
}
