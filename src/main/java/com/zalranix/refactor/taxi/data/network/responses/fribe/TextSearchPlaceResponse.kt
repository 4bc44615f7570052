/*
 * Gson model for a reply whose JSON data array becomes a list of Place, alongside a status code
 * and message.
 */
package com.zalranix.refactor.taxi.data.network.responses.fribe

import com.google.gson.annotations.SerializedName

data class TextSearchPlaceResponse(
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("data") val places: List<Place>,
)
