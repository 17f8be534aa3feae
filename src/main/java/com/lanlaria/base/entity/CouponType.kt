/*
 * Names the two coupon_type codes that a CouponEntity can carry: discount and amount.
 */
package com.lanlaria.base.entity

enum class CouponType(val type: Int) {
    DISCOUNT(1),//折扣
    AMOUNT(2),//抵用
}
