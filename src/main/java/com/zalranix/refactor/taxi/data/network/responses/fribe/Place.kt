/*
 * Gson model of one place record with its name, address parts and coordinates. Every field is
 * nullable, so a missing JSON key comes through as null.
 */
package com.zalranix.refactor.taxi.data.network.responses.fribe

import com.google.gson.annotations.SerializedName

/**
 * The JSON alpha2 key maps to countryCode. Each other field keeps its JSON name.
 */
data class Place(
    @field:SerializedName("_id") val _id: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("formattedAddress") val formattedAddress: String?,
    @field:SerializedName("city") val city: String?,
    @field:SerializedName("country") val country: String?,
    @field:SerializedName("alpha2") val countryCode: String?,
    @field:SerializedName("shortId") val shortId: String?,
    @field:SerializedName("latitude") val latitude: Double?,
    @field:SerializedName("longitude") val longitude: Double?
)
