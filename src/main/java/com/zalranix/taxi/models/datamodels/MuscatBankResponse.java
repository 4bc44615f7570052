package com.zalranix.taxi.models.datamodels;

/**
 * The Bank Muscat page's reply when it answers in JSON.
 */
public class MuscatBankResponse {

    private boolean success;
    private String siErrorDesc;

    public boolean isSuccess() {
        return success;
    }

    public String getSiErrorDesc() {
        return siErrorDesc;
    }
}
