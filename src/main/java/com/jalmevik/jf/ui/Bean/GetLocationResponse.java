/*
 * Holds one response made of a result string and a list of location records, each a static nested
 * Serializable class of String fields. Accessors only read or write one field, so unset values
 * stay null and calls need no order. No serialVersionUID is declared, so changing any field alters
 * the computed value and breaks deserialization of bytes saved earlier.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class GetLocationResponse implements Serializable{

    private String result;
    private List<ListCellBean> listcell;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListCellBean> getListcell() {
        return listcell;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are seen through
     * getListcell.
     */
    public void setListcell(List<ListCellBean> listcell) {
        this.listcell = listcell;
    }

    /**
     * Named ListCellBean with a capital C, which sets it apart from
     * FuzzyRetrievalResponse.ListcellBean. Besides the six shared location fields it also carries
     * PROPRETY_COM_ID and CELL_INFO, so the two types cannot be used in place of each other.
     */
    public static class ListCellBean implements Serializable{

        private String CELL_SHORT;
        private String LONGITUDE;
        /**
         * The spelling PROPRETY is repeated in getPROPRETY_COM_ID and setPROPRETY_COM_ID. Field
         * and accessors must change together, or name-based property lookup breaks.
         */
        private String PROPRETY_COM_ID;
        private String CELL_ID;
        private String CELL_INFO;
        private String LATITUDE;
        private String ADDRESS;
        private String REGION_ID;

        public String getREGION_ID() {
            return REGION_ID;
        }

        public void setREGION_ID(String REGION_ID) {
            this.REGION_ID = REGION_ID;
        }

        public String getCELL_SHORT() {
            return CELL_SHORT;
        }

        public void setCELL_SHORT(String CELL_SHORT) {
            this.CELL_SHORT = CELL_SHORT;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public String getPROPRETY_COM_ID() {
            return PROPRETY_COM_ID;
        }

        public void setPROPRETY_COM_ID(String PROPRETY_COM_ID) {
            this.PROPRETY_COM_ID = PROPRETY_COM_ID;
        }

        public String getCELL_ID() {
            return CELL_ID;
        }

        public void setCELL_ID(String CELL_ID) {
            this.CELL_ID = CELL_ID;
        }

        public String getCELL_INFO() {
            return CELL_INFO;
        }

        public void setCELL_INFO(String CELL_INFO) {
            this.CELL_INFO = CELL_INFO;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }
    }
}
