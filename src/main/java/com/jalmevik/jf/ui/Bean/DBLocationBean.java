/*
 * Holds one location as six String fields, each with a plain getter and setter; any field never
 * set stays null.
 */
package com.jalmevik.jf.ui.Bean;

/**
 * Does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
public class DBLocationBean {

    private String ADDRESS;
    private String CELL_ID;
    private String CELL_SHORT;
    /**
     * Latitude and longitude are kept as text. Numeric use needs parsing, such as
     * Double.parseDouble, which throws on null or non-numeric input.
     */
    private String LATITUDE;
    private String LONGITUDE;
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

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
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
}
