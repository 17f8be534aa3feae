/*
 * Holds one page of coupons; both fields are nullable, and list defaults to null.
 */
package com.lanlaria.base.entity

data class CouponListEntity (
    val has_more:Int? = 0,
    val list:MutableList<CouponEntity>? = null,
)
