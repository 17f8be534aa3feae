/*
 * Summarizes one order with totals and status, plus a nullable goods list that defaults to empty.
 */
package com.lanlaria.mxpresso.entity

class OrderDetailListEntity(
    val order_code: String,
    val status: Int,
    val status_name: String,
    val pay_price: String,
    val created_at: String,
    val store_id: String,
    val total_goods_num: Int,
    val order_goods: List<OrderGoodsEntity>? = arrayListOf()
)
