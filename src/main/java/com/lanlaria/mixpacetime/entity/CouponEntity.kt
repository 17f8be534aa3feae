/*
 * Serializable coupon holding an id and a name, both empty by default.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

data class CouponEntity(
        val id: String="",
        val coupon_name:String=""
        ):Serializable
