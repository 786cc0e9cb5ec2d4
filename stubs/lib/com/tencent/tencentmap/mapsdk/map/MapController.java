// Stand-in for the Tencent map SDK (not served here; a device/service stand-in): moves a MapView's
// camera. animateTo moves at once; the stand-in draws no animation.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

public class MapController {
    private final TencentMap map;

    MapController(TencentMap map) {
        this.map = map;
    }

    public void animateTo(LatLng latLng) {
        map.setCenter(latLng);
    }

    public void setCenter(LatLng latLng) {
        map.setCenter(latLng);
    }
}
