/*
 * Holds one activity participant's display fields, each defaulting to empty or zero.
 */
package com.lanlaria.base.entity

data class ActivityJoinUserEntity(
    val img: String = "",
    val nick_name: String = "",
    val is_know_time: Int = 0,//是否已关注时间
    val member_id: Int = 0
)
