// Stand-in for the Tencent location SDK (not served here; a device/service stand-in): one fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** Error code of a successful fix. */
    int ERROR_OK = 0;
    /** Error code when no position could be had (the stand-in has no location set). */
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
