/*
 * Gson-mapped wrapper whose JSON "data" object becomes a CardNonce, which OmpayCardActivity reads
 * to get the credit card nonce.
 */
package com.zalranix.refactor.taxi.data.network.responses.ompay;

import com.google.gson.annotations.SerializedName;

public final class CardNonceResponse {
    @SerializedName("data")
    private final CardNonce cardNonce;

    public CardNonceResponse(CardNonce cardNonce) {
        this.cardNonce = cardNonce;
    }


    public final CardNonce getCardNonce() {
        return cardNonce;
    }
}
