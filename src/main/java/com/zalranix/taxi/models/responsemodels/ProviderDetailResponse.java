/*
 * Wraps the driver record with a success flag and an error code. The class only reads its fields,
 * so an absent driver reads null.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.Provider;

/**
 * The driver of the current trip.
 */
public class ProviderDetailResponse {

    private boolean success;
    private Provider provider;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public Provider getProvider() {
        return provider;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
