/*
 * Gson reads the capitalised keys IsSuccess, Message and Result into these properties, while
 * success and ErrorCode match their own names.
 */
package com.lanlaria.base.entity.alice

import com.google.gson.annotations.SerializedName

class ResponseModel(
    @SerializedName("IsSuccess") val isSuccess: Boolean = false, val success: Boolean = false,
    @SerializedName("Message") val message: String? = "",
    val ErrorCode: Int = 0,
    @SerializedName("Result") val result: ResultEntity? = null,
    @SerializedName("result")
    val questions: ResultEntity? = null
)
