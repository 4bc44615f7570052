package com.zalranix.refactor.taxi.data.network.responses

import serialization.JsonKey

/**
 * Only data is non-null; success and errorCode may be absent.
 */
data class BaseResponse<T>(
    val success: Boolean?,
    val data: T,
    @field:JsonKey("error_code") val errorCode: Int?
)
