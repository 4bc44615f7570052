/*
 * Carries the user's WalletHistory entries with a success flag and an error code. The class only
 * reads its fields, so a missing list reads null.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.WalletHistory;

import java.util.List;

/**
 * The user's wallet entries.
 */
public class WalletHistoryResponse {

    private boolean success;
    private List<WalletHistory> walletHistory;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<WalletHistory> getWalletHistory() {
        return walletHistory;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
