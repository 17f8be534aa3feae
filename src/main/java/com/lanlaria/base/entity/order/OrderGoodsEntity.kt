/*
 * Describes one goods line of an order, tied to it by order_id and order_code.
 */
package com.lanlaria.base.entity.order

/**
 * Prices and quantity are all Strings, and goods_num and goods_num_str are kept side by side.
 */
class OrderGoodsEntity constructor(
        val id:String,
        val order_id:String,
        val order_code:String,
        val goods_id:String,
        val goods_name:String,
        val total_price_str:String,
        val goods_price:String,
        val goods_num_str:String,
        val goods_num:String,
        val goods_attr:String,
        val created_at:String,
        val updated_at:String
)
