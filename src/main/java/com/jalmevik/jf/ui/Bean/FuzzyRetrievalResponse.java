/*
 * Holds one search response made of a result string and a list of location records. Each record is
 * a static nested Serializable class with six String fields and plain accessors. Nothing is
 * validated or copied on set, so unset values stay null, and a list passed to setListcell stays
 * shared with the caller.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class FuzzyRetrievalResponse implements Serializable{

    private String result;
    private List<ListcellBean> listcell;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, so changes made to it alter this response.
     */
    public List<ListcellBean> getListcell() {
        return listcell;
    }

    public void setListcell(List<ListcellBean> listcell) {
        this.listcell = listcell;
    }

    /**
     * Has the same six field names as DBLocationBean, but the two types are unrelated. Moving data
     * between them means copying each field by hand.
     */
    public static class ListcellBean implements Serializable{

        private String CELL_SHORT;
        private String LONGITUDE;
        private String CELL_ID;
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

        public String getCELL_ID() {
            return CELL_ID;
        }

        public void setCELL_ID(String CELL_ID) {
            this.CELL_ID = CELL_ID;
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
