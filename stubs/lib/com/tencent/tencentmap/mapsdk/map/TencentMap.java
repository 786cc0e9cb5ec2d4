// Stand-in for the Tencent map SDK (not served here; a device/service stand-in): the camera of a
// MapView, that is its centre and zoom level. A new map looks at 0,0 until it is given a centre.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

public class TencentMap {
    private final MapView mapView;
    private LatLng center = new LatLng(0, 0);
    private int zoom = 10;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        mapView.invalidate();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        mapView.invalidate();
    }

    int getZoom() {
        return zoom;
    }
}
