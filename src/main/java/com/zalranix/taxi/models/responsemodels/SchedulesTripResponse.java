/*
 * Carries the scheduled trips as a list of Trip, with a success flag and an error code. The list
 * reads null, not empty, when it was never set.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.Trip;
import java.util.List;

/**
 * The user's scheduled trips.
 */
public class SchedulesTripResponse {

    private boolean success;
    private List<Trip> scheduledTrips;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<Trip> getScheduledTrips() {
        return scheduledTrips;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
