package com.lanlaria.base.entity

/**
 * Every field defaults to an empty string except scene, which defaults to 2 when absent.
 */
data class CouponDetailEntity(
val coupon_name: String = "",//优惠券名称

val scene_name: String = "",//使用场景

val coupon_type_name: String = "",//优惠券类型名称

val end_time_str: String = "",//优惠劵到期时间

val init_limit: String = "",//优惠劵有效期初始值

val limit: String = "",//优惠劵有效期剩余值

val scene: Int = 2,

val limit_unit: String = "",// 优惠劵使用期限单位

val limit_str: String = "",//优惠劵使用期限文案

val base64_qr_code: String = "", //兑换码
)
