package com.zalranix.refactor.taxi.data.network.responses.fribe

import serialization.JsonKey

/**
 * Every field is nullable, so callers must handle missing coordinates; JSON "alpha2" maps to
 * countryCode.
 */
data class Place(
    @field:JsonKey("_id") val _id: String?,
    @field:JsonKey("name") val name: String?,
    @field:JsonKey("formattedAddress") val formattedAddress: String?,
    @field:JsonKey("city") val city: String?,
    @field:JsonKey("country") val country: String?,
    @field:JsonKey("alpha2") val countryCode: String?,
    @field:JsonKey("shortId") val shortId: String?,
    @field:JsonKey("latitude") val latitude: Double?,
    @field:JsonKey("longitude") val longitude: Double?
)
