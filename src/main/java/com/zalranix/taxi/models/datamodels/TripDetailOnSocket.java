/*
 * Read-only report of a running trip's change. Three booleans (tripUpdated,
 * estimationTripTimeDistance and setGoogleMapPath) sit beside a time, distance and time totals,
 * two path strings, a position list and a bearing. A caller reads each flag to decide which of the
 * other values to use.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * A trip's change as the socket reports it.
 */
public class TripDetailOnSocket {

    private boolean tripUpdated;
    private boolean estimationTripTimeDistance;
    /**
     * Kept apart from totalTime; nothing here relates the two.
     */
    private double time;
    private boolean setGoogleMapPath;
    /**
     * Two alternative path strings, one per routing source; either may be null when not filled, so
     * check before decoding.
     */
    private String fribePathStartLocationToPickUpLocation;
    private String googlePathStartLocationToPickUpLocation;
    private double totalDistance;
    private double totalTime;
    /**
     * Position as a list of doubles; check the size before reading, since a null or short list
     * fails on get.
     */
    private List<Double> providerLocations;
    /**
     * A float, unlike the doubles above, with no range set here.
     */
    private float bearing;

    public boolean isTripUpdated() {
        return tripUpdated;
    }

    public boolean isEstimationTripTimeDistance() {
        return estimationTripTimeDistance;
    }

    public double getTime() {
        return time;
    }

    public boolean isSetGoogleMapPath() {
        return setGoogleMapPath;
    }

    public String getFribePathStartLocationToPickUpLocation() {
        return fribePathStartLocationToPickUpLocation;
    }

    public String getGooglePathStartLocationToPickUpLocation() {
        return googlePathStartLocationToPickUpLocation;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public List<Double> getProviderLocations() {
        return providerLocations;
    }

    public float getBearing() {
        return bearing;
    }
}
