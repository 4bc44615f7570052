/*
 * Holds card details that Gson parses from JSON, with each property bound to its snake_case key
 * through SerializedName.
 */
package com.zalranix.refactor.taxi.data.network.responses.ompay

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null.
 */
data class CardNonce(
    @SerializedName("brand_code")
    val brandCode: String?,
    @SerializedName("credit_card_nonce")
    val creditCardNonce: String?,
    @SerializedName("last4")
    val last4: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("expire_month")
    val expireMonth: Int?,
    @SerializedName("expire_year")
    val expireYear: Int?,
    @SerializedName("expires_on")
    val expiresOn: String?,
    @SerializedName("issued_on")
    val issuedOn: String?
)
