/*
 * Holds one order's fields as strings and integers. Every field has a default, so an omitted field
 * is empty text, zero, or "--" for the two pay name fields.
 */
package com.lanlaria.mixpacetime.entity

data class MTOrderListEntity(
    val order_id: String = "",
    val order_code: String = "",
    val order_type: String = "",
    val goods_type: String = "",
    val status: Int = 0,
    val rice_num: Int = 0,
    val has_use_coupon: Int = 0,
    val pay_way_name: String = "--",
    val pay_type_name: String = "--",
    val status_name: String = "",
    val order_total_price: String = "",
    val coupon_cost_desc: String = "",
    val coupon_text: String = "",
    val coupon_price: String = "",
    val order_pay_price: String = "",
    val created_at:String = ""
)
