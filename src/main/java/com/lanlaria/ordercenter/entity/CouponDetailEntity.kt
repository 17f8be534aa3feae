package com.lanlaria.ordercenter.entity

/**
 * 查询单个优惠券详情
 */
data class CouponDetailEntity(
    val coupon_name: String = "",
    val scene_name: String = "",
    val coupon_type_name: String = "",
    val end_time_str: String = "",
    val init_limit: String = "",
    val limit: String = "",
    val scene: Int = 2,
    val limit_unit: String = "",
    val limit_str: String = "",
    val base64_qr_code: String = ""
)
