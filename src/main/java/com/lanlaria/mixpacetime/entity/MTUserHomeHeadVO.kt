/*
 * Holds the profile subset of MTUserHomeEntity plus a memberId: portrait list, nickname, desc_1,
 * labels and is_self.
 */
package com.lanlaria.mixpacetime.entity

class MTUserHomeHeadVO(
    val portrait_list: List<MTPortrait> = mutableListOf(),//头像数组
    val portrait: String = "",//头像
    val nickname: String = "",//名字
    val desc_1: String = "",//动态助力大咖
    val memberId: String = "",//memberId
    val is_self: Int = 0,
    val labels: List<MTUserHomeLabel> = mutableListOf()
)
