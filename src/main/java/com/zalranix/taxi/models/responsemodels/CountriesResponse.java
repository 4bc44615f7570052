/*
 * Wraps a success flag, an int error code and a list of countries that stays null unless filled,
 * so check it before iterating.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.Country;
import java.util.List;

/**
 * The countries the server serves, with their phone lengths.
 */
public class CountriesResponse {

    private boolean success;
    private List<Country> country;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<Country> getCountry() {
        return country;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
