/*
 * Wraps a Webhook under the JSON key data, together with an action_type string.
 */
package com.zalranix.refactor.taxi.data.network.responses.ompay

import com.google.gson.annotations.SerializedName

data class WebhookResponse(
    val data: Webhook?,
    @SerializedName("action_type")
    val actionType: String
)
