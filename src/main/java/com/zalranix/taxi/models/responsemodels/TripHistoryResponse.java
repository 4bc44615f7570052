/*
 * Carries one page of TripHistory entries with a success flag and an error code. An unset list
 * reads null, and the class holds no page number.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.TripHistory;
import java.util.List;

/**
 * A page of the user's trip history.
 */
public class TripHistoryResponse {

    private boolean success;
    private List<TripHistory> trips;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<TripHistory> getTrips() {
        return trips;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
