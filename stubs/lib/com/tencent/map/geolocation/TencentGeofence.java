// Stand-in for the Tencent location SDK (not served here; a device/service stand-in): a circular
// region of interest. Nothing in the app creates one; the type is listed by MyApplication.getFence.
package com.tencent.map.geolocation;

public interface TencentGeofence {
    String getTag();

    double getLatitude();

    double getLongitude();

    /** Radius in metres. */
    float getRadius();
}
