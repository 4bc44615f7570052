/*
 * Gathers what is read about the current trip: the Trip and its CityDetail, the vehicle type's
 * name and two image URLs, and the waiting-time price and total wait. It also holds the
 * cancellation fee, the promo flag and the payment gateways. CurrentTrip has fields of the same
 * names and types for priceForWaitingTime, totalWaitTime, cancellationFee and isPromoUsed.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.CityDetail;
import com.zalranix.taxi.models.datamodels.PaymentGateway;
import com.zalranix.taxi.models.datamodels.Trip;
import java.util.List;

/**
 * The state of the user's current trip.
 */
public class TripResponse {

    private boolean success;
    private Trip trip;
    private CityDetail cityDetail;
    private String typename;
    private String typeImageUrl;
    private String mapPinImageUrl;
    private double priceForWaitingTime;
    private int totalWaitTime;
    private double cancellationFee;
    /**
     * An int, not a boolean, and it reads 0 when unset.
     */
    private int isPromoUsed;
    /**
     * A list despite the singular name; it reads null when unset.
     */
    private List<PaymentGateway> paymentGateway;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public Trip getTrip() {
        return trip;
    }

    public CityDetail getCityDetail() {
        return cityDetail;
    }

    public String getTypename() {
        return typename;
    }

    public String getTypeImageUrl() {
        return typeImageUrl;
    }

    public String getMapPinImageUrl() {
        return mapPinImageUrl;
    }

    public double getPriceForWaitingTime() {
        return priceForWaitingTime;
    }

    public int getTotalWaitTime() {
        return totalWaitTime;
    }

    public double getCancellationFee() {
        return cancellationFee;
    }

    public int getIsPromoUsed() {
        return isPromoUsed;
    }

    public List<PaymentGateway> getPaymentGateway() {
        return paymentGateway;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
