package com.zalranix.refactor.taxi.data.network.responses.fribe

import serialization.JsonKey

/**
 * The JSON "data" key holds one Place object, not a list.
 */
data class FindPlaceResponse(
    @field:JsonKey("statusCode") val statusCode: Int?,
    @field:JsonKey("message") val message: String?,
    @field:JsonKey("data") val places: Place,
)
