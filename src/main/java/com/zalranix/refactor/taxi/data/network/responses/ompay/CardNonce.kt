package com.zalranix.refactor.taxi.data.network.responses.ompay

import ld.c_2

/**
 * Every field is nullable, so callers must handle any of them being absent. Expiry comes both as
 * month and year integers and as a string.
 */
data class CardNonce(
    @c_2("brand_code")
    val brandCode: String?,
    @c_2("credit_card_nonce")
    val creditCardNonce: String?,
    @c_2("last4")
    val last4: String?,
    @c_2("type")
    val type: String?,
    @c_2("expire_month")
    val expireMonth: Int?,
    @c_2("expire_year")
    val expireYear: Int?,
    @c_2("expires_on")
    val expiresOn: String?,
    @c_2("issued_on")
    val issuedOn: String?
)
