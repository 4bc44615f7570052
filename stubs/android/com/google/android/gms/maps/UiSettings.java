/*
 * Stand-in for the Maps SDK: which of the map's own controls show.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    /**
     * Only stores the switches, since this map draws none of these controls.
     */
    boolean compass = true, mapToolbar = true, myLocationButton = true, zoomControls;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
