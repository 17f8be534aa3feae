/*
 * Holds a member name, creation time and question-answer list, all defaulting to empty.
 */
package com.lanlaria.base.entity.team

class TeamHeatEntity(
    val member_name: String = "",
    val created_at: String = "",
    val question_answer_list: List<QuestionAnswerEntity> = ArrayList()
)
