/*
 * Wraps a one-shot location request on the map location manager. start stores the callback, marks
 * the helper busy and asks for a single fix delivered on the main looper. The reply arrives in
 * onLocationChanged, which clears the busy flag for any result but updates the cached location and
 * runs the callback only on success.
 */
package com.jalmevik.jf.utils;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * 单次定位：start 后在主线程取一次位置，成功后记为 lastLocation 并执行回调；失败时不回调。
 */
public class LocationHelper implements TencentLocationListener {

    private final TencentLocationManager mLocationManager;
    private TencentLocation mLastLocation;
    private boolean mStarted;
    private Runnable mCallback;

    public LocationHelper(Context context) {
        mLocationManager = TencentLocationManager.getInstance(context);
    }

    /**
     * 最近一次成功定位的结果，还没有时为 null
     */
    public TencentLocation getLastLocation() {
        return mLastLocation;
    }

    /**
     * 是否正在定位
     */
    public boolean isStarted() {
        return mStarted;
    }

    /**
     * 开始定位，成功后执行 callback（主线程）。
     */
    public void start(Runnable callback) {
        // A second start before the reply replaces the earlier callback, so only the latest caller
        // is notified.
        mCallback = callback;
        mStarted = true;
        mLocationManager.requestSingleFreshLocation(TencentLocationRequest.create(), this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        mStarted = false;
        if (error == TencentLocation.ERROR_OK) {
            mLastLocation = location;
            Runnable callback = mCallback;
            // The field is cleared before the callback runs, so a callback that calls start again
            // keeps its new callback.
            mCallback = null;
            if (callback != null) {
                callback.run();
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }
}
