package com.zalranix.refactor.taxi.data.network.responses.ompay;

import ld.c_2;

/**
 * Token fields read from the JSON keys below. expiresOn and issuedOn stay raw strings and are
 * never parsed in this class.
 */
public final class ClientToken {
    @c_2("accessToken")
    private final String accessToken;

    @c_2("expiresOn")
    private final String expiresOn;

    @c_2("issuedOn")
    private final String issuedOn;

    @c_2("tokenType")
    private final String tokenType;

    /**
     * The argument order differs from the field order: tokenType comes second, before expiresOn
     * and issuedOn.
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
