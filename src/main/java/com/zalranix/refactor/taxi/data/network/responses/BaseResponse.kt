/*
 * Gson-mapped envelope that wraps any typed data payload with a nullable success flag and
 * error_code.
 */
package com.zalranix.refactor.taxi.data.network.responses

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    val success: Boolean?,
    val data: T,
    @field:SerializedName("error_code") val errorCode: Int?
)
