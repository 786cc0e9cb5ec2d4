// Stand-in for the Tencent location SDK (not served here; a device/service stand-in). The position
// comes from a setting: the Java system properties "jf.location.latitude" and
// "jf.location.longitude", read at every fix. When they are unset or not numbers, the listener gets
// TencentLocation.ERROR_UNKNOWN and a location without a position (NaN), never a made-up place.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    public static final String LATITUDE_PROPERTY = "jf.location.latitude";
    public static final String LONGITUDE_PROPERTY = "jf.location.longitude";

    private static TencentLocationManager instance;
    private final Context context;
    /** Continuous requests, one per listener, each a repeating task on the listener's looper. */
    private final Map<TencentLocationListener, Update> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new TencentLocationManager(appContext);
        }
        return instance;
    }

    /**
     * Delivers a fix now and then every request interval on the calling thread's looper (the main
     * looper if it has none), until removeUpdates. A new request for the same listener replaces
     * the old one. Returns 0 (request accepted).
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        long interval = request != null ? request.getInterval() : TencentLocationRequest.create().getInterval();
        synchronized (updates) {
            Update old = updates.remove(listener);
            if (old != null) {
                old.cancel();
            }
            Update update = new Update(new Handler(looper), listener, interval);
            updates.put(listener, update);
            update.handler.post(update);
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (updates) {
            Update update = updates.remove(listener);
            if (update != null) {
                update.cancel();
            }
        }
    }

    /**
     * Delivers one fix on the given looper. Returns 0 (request accepted).
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> deliver(listener));
        return 0;
    }

    private static void deliver(TencentLocationListener listener) {
        Double latitude = readCoordinate(LATITUDE_PROPERTY);
        Double longitude = readCoordinate(LONGITUDE_PROPERTY);
        if (latitude == null || longitude == null) {
            listener.onLocationChanged(new Fix(Double.NaN, Double.NaN), TencentLocation.ERROR_UNKNOWN,
                    "no location: set the system properties " + LATITUDE_PROPERTY + " and " + LONGITUDE_PROPERTY);
        } else {
            listener.onLocationChanged(new Fix(latitude, longitude), TencentLocation.ERROR_OK, "OK");
        }
    }

    private static Double readCoordinate(String property) {
        String value = System.getProperty(property);
        if (value == null) {
            return null;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static class Update implements Runnable {
        final Handler handler;
        final TencentLocationListener listener;
        final long interval;
        volatile boolean cancelled;

        Update(Handler handler, TencentLocationListener listener, long interval) {
            this.handler = handler;
            this.listener = listener;
            this.interval = interval;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            deliver(listener);
            if (!cancelled && interval > 0) {
                handler.postDelayed(this, interval);
            }
        }

        void cancel() {
            cancelled = true;
            handler.removeCallbacks(this);
        }
    }

    private static class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String toString() {
            return "TencentLocation{" + latitude + "," + longitude + "}";
        }
    }
}
