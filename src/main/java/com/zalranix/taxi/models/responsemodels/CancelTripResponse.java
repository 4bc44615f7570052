/*
 * Reply of a cancellation: a success flag, an int payment status, a message, an error string and
 * an int error code.
 */
package com.zalranix.taxi.models.responsemodels;

/**
 * The reply of cancelTrip, with the state of the cancellation fee's payment.
 */
public class CancelTripResponse {

    private boolean success;
    /**
     * An int code with no mapping in this class; it stays 0 when not filled.
     */
    private int paymentStatus;
    private String message;
    private String error;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
