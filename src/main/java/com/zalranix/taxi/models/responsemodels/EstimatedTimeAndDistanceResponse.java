/*
 * Carries the estimate as two doubles, with a success flag and an error code. The class sets no
 * field, so a reply lacking distance or time reads 0.0.
 */
package com.zalranix.taxi.models.responsemodels;

/**
 * The driver's estimated distance and time to the pickup.
 */
public class EstimatedTimeAndDistanceResponse {

    private boolean success;
    private double distance;
    private double time;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public double getDistance() {
        return distance;
    }

    public double getTime() {
        return time;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
