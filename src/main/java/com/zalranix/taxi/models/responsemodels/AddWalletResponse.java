/*
 * Reply of a top-up: success, the new wallet balance with its currency, a message, an int error
 * code and an optional redirect URL.
 */
package com.zalranix.taxi.models.responsemodels;

/**
 * The reply of a wallet top-up.
 */
public class AddWalletResponse {

    private boolean success;
    private double wallet;
    private String walletCurrencyCode;
    private String message;
    private int errorCode;
    /**
     * A string that stays null unless filled, so check it before using it as a URL.
     */
    private String otpRedirectUrl;

    public boolean isSuccess() {
        return success;
    }

    public double getWallet() {
        return wallet;
    }

    public String getWalletCurrencyCode() {
        return walletCurrencyCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getOtpRedirectUrl() {
        return otpRedirectUrl;
    }
}
