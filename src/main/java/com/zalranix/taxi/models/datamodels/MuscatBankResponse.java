/*
 * Reads the bank page's JSON reply. The annotation makes Gson map the key si_error_desc into
 * siErrorDesc, while success keeps its own field name.
 */
package com.zalranix.taxi.models.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * The Bank Muscat page's reply when it answers in JSON.
 */
public class MuscatBankResponse {

    private boolean success;
    @SerializedName("si_error_desc")
    private String siErrorDesc;

    public boolean isSuccess() {
        return success;
    }

    public String getSiErrorDesc() {
        return siErrorDesc;
    }
}
