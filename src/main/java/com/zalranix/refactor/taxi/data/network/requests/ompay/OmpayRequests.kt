package com.zalranix.refactor.taxi.data.network.requests.ompay

import com.google.gson.annotations.SerializedName

/** A card to turn into a one-use nonce at OmPay. */
data class CardNonceRequest(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("expire_month") val expMonth: String,
    @SerializedName("expire_year") val expYear: String,
    @SerializedName("cvv") val cvv: String
)

/** The nonce of a card to store with the backend under the merchant's account. */
data class ZalranixAddCardRequest(
    @SerializedName("merchant_id") val merchantId: String,
    @SerializedName("merchant_key") val merchantKey: String,
    @SerializedName("client_unique_number") val clientUniqueNumber: String,
    @SerializedName("payment_nonce") val paymentNonce: String
)

/** The CVV that activates a stored card. */
data class AddCardCvvRequest(
    @SerializedName("sdk_id") val sdkId: String,
    @SerializedName("requestor_id") val requestorId: String,
    @SerializedName("client_unique_number") val clientUniqueNumber: String,
    @SerializedName("card_id") val cardId: String,
    @SerializedName("cvv") val cvv: String
)
