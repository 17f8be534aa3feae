/*
 * Holds a member's profile texts, a sex code defaulting to 1, a portrait and a mutable list of
 * MTPortrait entries.
 */
package com.lanlaria.mixpacetime.entity

/**
 * Skills and interests each come as a plain string and a separate _custom string.
 */
class MTMemberInfoEntity(
    val sex: Int = 1,
    val real_name: String = "",
    val company_name: String = "",
    val position: String = "",
    val school: String = "",
    val skills: String = "",
    val skills_custom: String = "",
    val interests: String = "",
    val interests_custom: String = "",
    val introduce: String = "",
    val portrait: String = "",
    val portrait_list: MutableList<com.lanlaria.mixpacetime.entity.MTPortrait> = mutableListOf()
)
