/*
 * Holds only the success flag, which is false when not filled.
 */
package com.zalranix.taxi.models.otp;

/**
 * The reply of resendOtp.
 */
public class ResendOTPResponse {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
