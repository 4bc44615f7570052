/*
 * Carries just a success flag, read with getSuccess rather than isSuccess.
 */
package com.zalranix.taxi.models.otp;

/**
 * The reply of verifyOtp.
 */
public class VerifyOTPResponse {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
