package com.zalranix.refactor.taxi.data.network.responses.ompay;

import ld.c_2;

/**
 * Holds the card nonce read from the response's "data" field.
 */
public final class CardNonceResponse {
    @c_2("data")
    private final CardNonce cardNonce;

    public CardNonceResponse(CardNonce cardNonce) {
        this.cardNonce = cardNonce;
    }


    public final CardNonce getCardNonce() {
        return cardNonce;
    }
}
