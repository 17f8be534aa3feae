/*
 * Holds the result of checking one coupon code; its status codes differ from the StatusType
 * values.
 */
package com.lanlaria.base.entity

class CouponVerifyEntity(
    val status:Int = 0,//0:未使用 1:已使用 2:过期
    val status_desc:String = "",
    val coupon_id:String = "",
    val code:String = "",
) {
}
