/*
 * Pairs a question string with an answer string; this class is not Serializable.
 */
package com.lanlaria.base.entity.team

class QuestionAnswerEntity(
    val question: String = "",
    val answer: String = ""
)
