/*
 * A reply shape shared by several calls: success flag, message and errorCode, plus isReferral as
 * an int and totalReferralCredit as a double that only some replies fill. Unset numbers read 0, so
 * 0 cannot tell an absent value from a real zero.
 */
package com.zalranix.taxi.models.responsemodels;

/**
 * A reply that carries a flag, a message code and the few values some calls add.
 */
public class IsSuccessResponse {

    private boolean success;
    private String message;
    private int errorCode;
    private int isReferral;
    private double totalReferralCredit;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getIsReferral() {
        return isReferral;
    }

    public double getTotalReferralCredit() {
        return totalReferralCredit;
    }
}
