package com.zalranix.refactor.taxi.data.network.responses.ompay

import ld.c_2

/**
 * actionType is the only non-null field here, while data may be null.
 */
data class WebhookResponse(
    val data: Webhook?,
    @c_2("action_type")
    val actionType: String
)
