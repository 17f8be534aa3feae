package com.lanlaria.base.entity.alice

/**
 * questions starts as an empty list, so reading it after a Kotlin-side construction never needs a
 * null check.
 */
class ResultEntity(
    val Say: String = "", val SessionId: String = "",val Orgin:String = "",
    val questions: MutableList<FqaEntity> = arrayListOf(),
    val IsFailure: Boolean = false,
    val FunctionType:String = ""
)
