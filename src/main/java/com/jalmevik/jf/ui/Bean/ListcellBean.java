/*
 * Describes one community record as plain fields with getters and setters: identifiers, name,
 * address, text coordinates, a description, a numeric distance and a phone value. Instances are
 * built either with the all-field constructor or with the empty one followed by setters.
 */
package com.jalmevik.jf.ui.Bean;

public class ListcellBean {
    //社区ID
    private String REGION_ID;
    //社区名称
    private String CELL_SHORT;
    //相距物业距离
    private double DISTANCE;
    //所属物业公司ID
    private String PROPERTY_COM_M_ID;
    //社区地址
    private String ADDRESS;
    //经度
    private String LONGITUDE;
    //description
    private String CELL_INFO;
    //社区ID
    private String CELL_ID;
    //纬度
    private String LATITUDE;
    //电话
    private String REMARK2;

    /**
     * Arguments follow field declaration order. Because nine of the ten are Strings, swapping two
     * neighbours such as LONGITUDE and LATITUDE still compiles and silently stores each value in
     * the wrong field.
     */
    public ListcellBean(String REGION_ID, String CELL_SHORT, double DISTANCE, String PROPERTY_COM_M_ID, String ADDRESS, String LONGITUDE, String CELL_INFO, String CELL_ID, String LATITUDE, String REMARK2) {
        this.REGION_ID = REGION_ID;
        this.CELL_SHORT = CELL_SHORT;
        this.DISTANCE = DISTANCE;
        this.PROPERTY_COM_M_ID = PROPERTY_COM_M_ID;
        this.ADDRESS = ADDRESS;
        this.LONGITUDE = LONGITUDE;
        this.CELL_INFO = CELL_INFO;
        this.CELL_ID = CELL_ID;
        this.LATITUDE = LATITUDE;
        this.REMARK2 = REMARK2;
    }

    /**
     * Leaves every String field null and DISTANCE at 0.0 until the setters run.
     */
    public ListcellBean() {
    }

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

    /**
     * Returns a primitive double, so a record whose distance was never set reports 0.0, which
     * reads the same as a real zero distance.
     */
    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getPROPERTY_COM_M_ID() {
        return PROPERTY_COM_M_ID;
    }

    public void setPROPERTY_COM_M_ID(String PROPERTY_COM_M_ID) {
        this.PROPERTY_COM_M_ID = PROPERTY_COM_M_ID;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    /**
     * Coordinates are stored and returned as text, so any numeric use must parse them first, and a
     * non-numeric value only fails at that parse.
     */
    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getCELL_INFO() {
        return CELL_INFO;
    }

    public void setCELL_INFO(String CELL_INFO) {
        this.CELL_INFO = CELL_INFO;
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

    public String getREMARK2() {
        return REMARK2;
    }

    public void setREMARK2(String REMARK2) {
        this.REMARK2 = REMARK2;
    }
}
