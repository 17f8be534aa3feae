package com.lanlaria.base.entity.order

import java.io.Serializable

/**
 *  订单Model
 */

data class OrderInfoEntity constructor(
        val order_code: String?,// 订单
        val order_type: String?,
        val order_desc: String?, // 订单信息
        val total_price: String?, // 总价
        var coupon_total_price: String?, // 优惠券总额
        var riceNum: String = "",
): Serializable
