package com.lanlaria.mxpresso.entity

/**
 * 生成订单参数
 */
data class SubmitOrderVo(
    val data:SubmitOrderEntity
)
