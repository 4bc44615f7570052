/*
 * Carries a success flag, the isVerified flag, an error code and an SMS code string. The field
 * otpForSms is read through getOtpForSMS, whose capitals differ from the field's.
 */
package com.zalranix.taxi.models.responsemodels;

/**
 * The reply of checkUserRegistered and of a phone verification.
 */
public class VerificationResponse {

    private boolean success;
    private boolean isVerified;
    private int errorCode;
    private String otpForSms;

    public boolean isSuccess() {
        return success;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getOtpForSMS() {
        return otpForSms;
    }
}
