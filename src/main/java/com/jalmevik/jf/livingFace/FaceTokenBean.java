/*
 * Request body for face verification: Gson writes cameraData and idcard as JSON keys with those
 * exact names.
 */
package com.jalmevik.jf.livingFace;

public class FaceTokenBean {

    /**
     * Holds the base64 crop image taken from the liveness result map.
     */
    private String cameraData;
    private String idcard;

    public String getCameraData() {
        return cameraData;
    }

    public void setCameraData(String cameraData) {
        this.cameraData = cameraData;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
