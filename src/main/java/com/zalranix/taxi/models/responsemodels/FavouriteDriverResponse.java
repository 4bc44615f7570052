/*
 * Carries the driver list under the name providerList, plus a success flag, a message and an error
 * code. The fields are only read here, and an unset list is null rather than empty.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.FavouriteDriver;
import java.util.List;

/**
 * A list of drivers.
 */
public class FavouriteDriverResponse {

    private boolean success;
    private List<FavouriteDriver> providerList;
    private String message;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<FavouriteDriver> getProviderList() {
        return providerList;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
