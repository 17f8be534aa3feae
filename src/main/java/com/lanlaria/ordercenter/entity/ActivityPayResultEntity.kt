package com.lanlaria.ordercenter.entity

/**
 * 活动付款结果
 */
data class ActivityPayResultEntity(
    val has_ticket: Int = 0,
    val result_text: String = "",
    val url: String = ""
)
