package com.zalranix.refactor.taxi.data.network.responses.ompay

import ld.c_2

/**
 * All fields are nullable, so callers must decide how to treat a null success rather than reading
 * it as true or false.
 */
data class ZalranixAddCardResponse(
    @c_2("success")
    val success: Boolean?,
    @c_2("message")
    val message: String?,
    @c_2("user_id")
    val userId: String?,
    @c_2("last_four")
    val lastFour: String?,
    @c_2("card_type")
    val cardType: String?,
    @c_2("is_activated")
    val isActivated: Boolean?,
    @c_2("redirect_url")
    val redirectUrl: String?,
    @c_2("error_code")
    val errorCode: Int?
)
