/*
 * Immutable Gson-mapped holder for an access token with its type, expiry and issue values, each
 * kept as a string and bound to the JSON key of the same name.
 */
package com.zalranix.refactor.taxi.data.network.responses.ompay;

import com.google.gson.annotations.SerializedName;

public final class ClientToken {
    @SerializedName("accessToken")
    private final String accessToken;

    @SerializedName("expiresOn")
    private final String expiresOn;

    @SerializedName("issuedOn")
    private final String issuedOn;

    @SerializedName("tokenType")
    private final String tokenType;

    /**
     * The parameters are not in field order: tokenType comes second and expiresOn third, so
     * callers must follow this signature and not the field list.
     */
    public ClientToken(String accessToken, String tokenType, String expiresOn, String issuedOn) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresOn = expiresOn;
        this.issuedOn = issuedOn;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getExpiresOn() {
        return expiresOn;
    }

    public final String getIssuedOn() {
        return issuedOn;
    }


    public final String getTokenType() {
        return tokenType;
    }

}
