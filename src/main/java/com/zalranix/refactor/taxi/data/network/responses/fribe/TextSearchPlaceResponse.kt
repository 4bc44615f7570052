package com.zalranix.refactor.taxi.data.network.responses.fribe

import serialization.JsonKey

/**
 * Unlike FindPlaceResponse, "data" here holds a list of Place objects.
 */
data class TextSearchPlaceResponse(
    @field:JsonKey("statusCode") val statusCode: Int?,
    @field:JsonKey("message") val message: String?,
    @field:JsonKey("data") val places: List<Place>,
)
