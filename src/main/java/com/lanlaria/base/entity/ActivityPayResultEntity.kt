package com.lanlaria.base.entity

/**
 * 付款成功后的返回结果
 */
data class ActivityPayResultEntity(
    val has_ticket: Int = 0, //     是否有电子票 (0-否,1-电子票,2-链接)
    val result_text: String = "",    //  报名成功文字
    val url: String = "",    //  链接地址
)
