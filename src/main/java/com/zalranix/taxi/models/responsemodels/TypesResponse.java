/*
 * Carries a city's vehicle types with its CityDetail, the server's time as a long, a message and
 * an error code. serverTime reads 0 when unset, and that cannot be told apart from a real zero.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.CityDetail;
import com.zalranix.taxi.models.datamodels.CityType;
import java.util.List;

/**
 * The vehicle types of a city.
 */
public class TypesResponse {

    private boolean success;
    private List<CityType> cityTypes;
    private CityDetail cityDetail;
    /**
     * A long, the same type as CurrentTrip's serverTime, so the value moves between them without
     * conversion.
     */
    private long serverTime;
    private String message;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<CityType> getCityTypes() {
        return cityTypes;
    }

    public CityDetail getCityDetail() {
        return cityDetail;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
