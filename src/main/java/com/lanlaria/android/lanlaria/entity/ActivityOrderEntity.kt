/*
 * Holds one order's fields, with prices, times and counts kept as strings and status, coupon use
 * and pay type as integers.
 */
package com.lanlaria.android.lanlaria.entity

import java.io.Serializable

/**
 * Every parameter has a default, so it can be created empty and filled in later; Serializable
 * allows standard Java object serialization.
 */
data class ActivityOrderEntity(
    var order_id: String = "",
    var order_code: String = "",
    var order_type: String = "",
    var goods_type: String = "",
    var status: Int = 0,
    var status_name: String = "",
    var course_img: String = "",
    var rice_num: String = "",
    var order_total_price: String = "",
    var created_at: String = "",
    var course_time: String = "",
    var course_time_count: String = "",
    var course_address: String = "",
    var has_use_coupon: Int = 0,
    var coupon_text: String = "",
    var coupon_cost_desc: String = "",
    var coupon_price: String = "",
    var pay_type_name: String = "",
    var pay_price: String = "",
    var pay_way_name: String = "",
    var pay_type: Int = 0
) : Serializable
