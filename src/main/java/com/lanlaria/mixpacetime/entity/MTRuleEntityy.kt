/*
 * Two titled sections, each title paired with its own list of MTRuleItemEntity rows.
 */
package com.lanlaria.mixpacetime.entity

class MTRuleEntityy(
    val big_title_1: String = "",
    val big_title_1_list: MutableList<MTRuleItemEntity> = mutableListOf(),
    val big_title_2: String = "",
    val big_title_2_list: MutableList<MTRuleItemEntity> = mutableListOf()
)
