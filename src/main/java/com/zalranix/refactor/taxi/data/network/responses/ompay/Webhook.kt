/*
 * Carries the status flags and identifiers of a card or payment event, which Gson reads from the
 * JSON keys named in each SerializedName.
 */
package com.zalranix.refactor.taxi.data.network.responses.ompay

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable Booleans, so a missing key stays null rather than becoming false.
 */
data class Webhook(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("retry")
    val retry: Boolean?,
    @SerializedName("card_active")
    val cardActive: Boolean?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("card_id")
    val cardId: String?,
    @SerializedName("payment_session_id")
    val paymentSessionId: String?,
    @SerializedName("otp_redirect_url")
    val otpRedirectUrl: String?
)
