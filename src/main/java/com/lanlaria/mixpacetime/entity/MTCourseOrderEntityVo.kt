package com.lanlaria.mixpacetime.entity

import java.io.Serializable

/**
 * 课程订单列表
 */
data class MTCourseOrderEntityVo(
    val has_more: Int = 0,
    val list: MutableList<MTCourseOrderEntity>
) : Serializable
