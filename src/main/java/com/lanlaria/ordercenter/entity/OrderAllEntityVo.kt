package com.lanlaria.ordercenter.entity

/**
 * 订单中心-订单所有类型列表实体外层
 */
data class OrderAllEntityVo(
    val list: List<OrderAllEntity> = ArrayList(),
    val has_more: Int = 0
)
