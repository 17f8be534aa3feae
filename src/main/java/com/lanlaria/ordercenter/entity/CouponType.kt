/*
 * Enumerates coupon kinds, each carrying an integer code in type.
 */
package com.lanlaria.ordercenter.entity

/**
 * 优惠券类型
 */
enum class CouponType(val type: Int) {
    DISCOUNT(1),
    AMOUNT(2)
}
