/*
 * Holds the full set of fields for one order, mostly as strings, with its goods lines as a
 * nullable list of OrderGoodsEntity. Only is_coffee, the coupon fields and order_goods have
 * defaults, so every other field must be supplied.
 */
package com.lanlaria.mxpresso.entity

class OrderDetailEntity(
    val is_coffee: Int = 0,
    val order_title: String,
    val store_name: String,
    val delivery_way_name: String,
    val delivery_way: Int,
    val delivery_address: String,
    val delivery_space_name: String,
    val consignee_tel: String,
    val consignee_name: String,
    val order_code: String,
    val total_price: String,
    val created_at: String,
    val delivery_time: String,
    val pay_type_name: String,
    val pay_way_name: String,
    val remark: String,
    val has_use_coupon: Int = 0,
    val coupon_price: String = "",
    val coupon_cost_desc: String = "",
    val coupon_text: String = "",
    val status: Int,
    val status_name: String,
    val order_goods: List<OrderGoodsEntity>? = arrayListOf()
)
