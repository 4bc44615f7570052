/*
 * Holds the result of adding a card, which Gson parses from JSON with each property mapped to its
 * snake_case key by SerializedName.
 */
package com.zalranix.refactor.taxi.data.network.responses.ompay

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key yields null, and errorCode as Int? keeps a missing
 * code apart from zero.
 */
data class ZalranixAddCardResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("last_four")
    val lastFour: String?,
    @SerializedName("card_type")
    val cardType: String?,
    @SerializedName("is_activated")
    val isActivated: Boolean?,
    @SerializedName("redirect_url")
    val redirectUrl: String?,
    @SerializedName("error_code")
    val errorCode: Int?
)
