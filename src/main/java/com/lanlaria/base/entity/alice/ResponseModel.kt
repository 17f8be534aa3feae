package com.lanlaria.base.entity.alice

import com.google.gson.annotations.SerializedName

class ResponseModel(
    val IsSuccess: Boolean = false, val success: Boolean = false,
    val Message: String? = "",
    val ErrorCode: Int = 0,
    val Result: ResultEntity? = null,
    @SerializedName("result")
    val questions: ResultEntity? = null
)
