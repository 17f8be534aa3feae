/*
 * Describes one goods line of an order, and every field, quantities and prices included, is a
 * required string with no default.
 */
package com.lanlaria.mxpresso.entity

class OrderGoodsEntity(
    val id: String,
    val order_id: String,
    val order_code: String,
    val goods_id: String,
    val goods_name: String,
    val total_price_str: String,
    val goods_price: String,
    val goods_num_str: String,
    val goods_num: String,
    val goods_attr: String,
    val created_at: String,
    val updated_at: String
)
