/*
 * Holds a coupon check's status, its description, coupon id and code.
 */
package com.lanlaria.android.lanlaria.entity

class CouponVerifyEntity(
    val status: Int = 0,
    val status_desc: String = "",
    val coupon_id: String = "",
    val code: String = ""
)
