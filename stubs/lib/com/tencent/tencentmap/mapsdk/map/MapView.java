// Stand-in for the Tencent map SDK (not served here; a device/service stand-in): a plain view with
// no map tiles. It shows the coordinates of its centre, and dragging it pans the centre the way a
// Web-Mercator map of 256-dp tiles would at the current zoom.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.Locale;

public class MapView extends View {
    private final TencentMap map = new TencentMap(this);
    private final MapController controller = new MapController(map);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public TencentMap getMap() {
        return map;
    }

    public MapController getController() {
        return controller;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pan(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }

    /**
     * Moving the finger right or down shows what lies west or north, so the centre goes that way.
     */
    private void pan(float dxPx, float dyPx) {
        float density = getResources().getDisplayMetrics().density;
        double degreesPerDp = 360.0 / (256.0 * Math.pow(2, map.getZoom()));
        LatLng center = map.getMapCenter();
        double longitude = center.getLongitude() - dxPx / density * degreesPerDp;
        double latitude = center.getLatitude() + dyPx / density * degreesPerDp * Math.cos(Math.toRadians(center.getLatitude()));
        longitude = ((longitude + 540) % 360) - 180;
        latitude = Math.max(-85, Math.min(85, latitude));
        map.setCenter(new LatLng(latitude, longitude));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float arm = 12 * getResources().getDisplayMetrics().density;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
        LatLng center = map.getMapCenter();
        canvas.drawText(String.format(Locale.ROOT, "%.6f, %.6f", center.getLatitude(), center.getLongitude()),
                cx, cy + arm * 2 + paint.getTextSize(), paint);
    }
}
