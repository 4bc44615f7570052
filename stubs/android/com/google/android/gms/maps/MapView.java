/*
 * Stand-in for the Maps SDK's map view (the real one needs the Google Play services app): it
 * hands out its GoogleMap when the view's owner has created it, draws the map's lines and markers
 * around the camera, and turns a drag into a camera move.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;
    private float lastX, lastY;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Pixels per degree at the camera's zoom. */
    private double scale() {
        // A flat degrees-to-pixels scale that ignores tilt and bearing, unlike the real map's
        // Mercator projection. At the starting zoom of 2 it is 1024/360, about 2.84 pixels per
        // degree.
        return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360.0;
    }

    private float x(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - map.getCameraPosition().target.longitude) * scale());
    }

    private float y(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.latitude - map.getCameraPosition().target.latitude) * scale());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are always 8 pixels wide and markers are 14-pixel red dots. PolylineOptions width,
        // marker icons, anchors and rotation are never drawn.
        paint.setStrokeWidth(8);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor() == 0 ? Color.DKGRAY : line.getColor());
            LatLng previous = null;
            for (LatLng point : line.getPoints()) {
                if (previous != null) {
                    canvas.drawLine(x(previous), y(previous), x(point), y(point), paint);
                }
                previous = point;
            }
        }
        paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() != null) {
                canvas.drawCircle(x(marker.getPosition()), y(marker.getPosition()), 14, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            // A tap comes here with no movement and still reports a gesture move and then idle. No
            // touch ever leads to onMapClick, which the real map raises for taps.
            case MotionEvent.ACTION_UP:
                double dx = event.getX() - lastX;
                double dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                map.drag(dy / scale(), -dx / scale(), event.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
