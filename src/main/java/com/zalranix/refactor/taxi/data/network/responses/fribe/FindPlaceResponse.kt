/*
 * Gson model for a reply whose JSON data object becomes a single Place, alongside a status code
 * and message.
 */
package com.zalranix.refactor.taxi.data.network.responses.fribe

import com.google.gson.annotations.SerializedName

data class FindPlaceResponse(
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("data") val places: Place,
)
