/*
 * Reply of a trip request: success, the new trip's id string, a message and an int error code;
 * tripId stays null unless filled.
 */
package com.zalranix.taxi.models.responsemodels;

/**
 * The reply of createTrip.
 */
public class CreateTripResponse {

    private boolean success;
    private String tripId;
    private String message;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public String getTripId() {
        return tripId;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
