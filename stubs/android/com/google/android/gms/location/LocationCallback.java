/*
 * Stand-in for the fused location provider: told of new locations.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
