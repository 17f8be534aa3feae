package com.lanlaria.ordercenter.entity

import java.io.Serializable

/**
 * Serializable lets it pass through an Intent or Bundle; riceNum alone has a default.
 */
data class OrderInfoEntity(
    val order_code: String?,//订单号
    val order_type: String?,//订单类型
    val order_desc: String?,//订单描述
    val total_price: String?,//订单总价
    var coupon_total_price: String?,//折扣后的金额
    var riceNum: String = ""//饭票
) : Serializable
