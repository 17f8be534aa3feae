/*
 * Gson reads Say, SessionId and Orgin through annotations, while questions, IsFailure and
 * FunctionType match by property name.
 */
package com.lanlaria.base.entity.alice

import com.google.gson.annotations.SerializedName

class ResultEntity(
    @SerializedName("Say") val say: String = "", @SerializedName("SessionId") val sessionId: String = "",@SerializedName("Orgin") val orgin:String = "",
    val questions: MutableList<FqaEntity> = arrayListOf(),
    val IsFailure: Boolean = false,
    val FunctionType:String = ""
)
