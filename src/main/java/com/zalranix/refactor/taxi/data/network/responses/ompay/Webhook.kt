package com.zalranix.refactor.taxi.data.network.responses.ompay

import ld.c_2

/**
 * Every field is nullable, so callers must null-check flags such as retry and cardActive before
 * branching on them.
 */
data class Webhook(
    @c_2("success")
    val success: Boolean?,
    @c_2("retry")
    val retry: Boolean?,
    @c_2("card_active")
    val cardActive: Boolean?,
    @c_2("state")
    val state: String?,
    @c_2("card_id")
    val cardId: String?,
    @c_2("payment_session_id")
    val paymentSessionId: String?,
    @c_2("otp_redirect_url")
    val otpRedirectUrl: String?
)
