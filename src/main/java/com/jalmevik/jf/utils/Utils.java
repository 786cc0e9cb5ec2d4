/*
 * Static helpers that render a geofence as a one-line label and copy a location's latitude and
 * longitude into a map coordinate.
 */
package com.jalmevik.jf.utils;

import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.mapsdk.raster.model.LatLng;

import java.util.Locale;

/**
 * 定位与地图之间的转换
 */
public class Utils {

    /**
     * 地理围栏的一行说明，例："小区A: 38.487193,106.230909 半径500米"
     */
    public static String toString(TencentGeofence geofence) {
        // Coordinates keep six decimals, the radius is rounded to whole metres, and Locale.CHINA
        // fixes '.' as the decimal mark.
        return String.format(Locale.CHINA, "%s: %.6f,%.6f 半径%.0f米", geofence.getTag(),
                geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius());
    }

    /**
     * 定位结果转成地图坐标
     */
    public static LatLng of(TencentLocation location) {
        // Only latitude and longitude are kept, so accuracy and altitude are dropped.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
