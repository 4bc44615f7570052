/*
 * Map view that keeps its single touch listener for itself instead of letting View route it, and
 * calls it from dispatchTouchEvent before the map handles the event. The listener's return value
 * is ignored, so it can watch a touch but never consume it.
 */
package com.zalranix.taxi.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/**
 * A map view whose touch listener hears every touch while the map still pans with it: the
 * screens watch drags to know when the camera moves under the user's finger.
 */
public class CustomEventMapView extends MapView {

    private OnTouchListener touchListener;

    public CustomEventMapView(Context context) {
        super(context);
    }

    public CustomEventMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // The listener is stored here rather than passed to super, so View's own listener path
        // never sees it.
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
