/*
 * Bundles one trip with its CityType, its Provider and the recorded path, plus a success flag and
 * an error code. Every field is read-only here and reads null or 0 when unset.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.CityType;
import com.zalranix.taxi.models.datamodels.Provider;
import com.zalranix.taxi.models.datamodels.Trip;
import java.util.List;

/**
 * A past trip with its vehicle type, driver and path.
 */
public class TripHistoryDetailResponse {

    private boolean success;
    private Trip trip;
    private CityType tripService;
    private Provider provider;
    /**
     * The outer list holds the points, and each point is itself a list of Double;
     * TripPathResponse.TripLocation uses the same shape.
     */
    private List<List<Double>> startTripToEndTripLocations;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public Trip getTrip() {
        return trip;
    }

    public CityType getTripService() {
        return tripService;
    }

    public Provider getProvider() {
        return provider;
    }

    public List<List<Double>> getStartTripToEndTripLocations() {
        return startTripToEndTripLocations;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
