/*
 * Holds one order's summary for a list row, with its goods lines.
 */
package com.lanlaria.base.entity.order

/**
 * order_goods defaults to an empty mutable list but is nullable.
 */
class OrderDetailListEntity constructor(
    val order_code: String, // 订单号
    val status: Int,
    val status_name: String,
    val pay_price: String, // 支付价格
    val created_at: String,
    val store_id: String,
    val total_goods_num: Int, // 总数量
    val order_goods: MutableList<OrderGoodsEntity>? = mutableListOf(),
)
