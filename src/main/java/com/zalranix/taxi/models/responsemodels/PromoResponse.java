/*
 * Carries the outcome of a promo code attempt as a flag, promoId, message and error code. Nothing
 * here assigns them, so an unset promoId reads null.
 */
package com.zalranix.taxi.models.responsemodels;

/**
 * The reply of applyPromoCode.
 */
public class PromoResponse {

    private boolean success;
    private String promoId;
    private String message;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public String getPromoId() {
        return promoId;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
