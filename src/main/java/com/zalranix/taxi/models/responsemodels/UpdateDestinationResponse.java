/*
 * Carries the saved destination as a list of Double, with a success flag, a message and an error
 * code. The list's length and order are not checked here, and it is null when unset.
 */
package com.zalranix.taxi.models.responsemodels;

import java.util.List;

/**
 * The reply of setUserDestination.
 */
public class UpdateDestinationResponse {

    private boolean success;
    private List<Double> destinationLocation;
    private String message;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<Double> getDestinationLocation() {
        return destinationLocation;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
