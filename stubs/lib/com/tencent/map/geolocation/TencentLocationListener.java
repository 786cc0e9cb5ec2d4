// Stand-in for the Tencent location SDK (not served here; a device/service stand-in).
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /**
     * error is TencentLocation.ERROR_OK for a fix; otherwise the location holds no position and
     * reason says why.
     */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
