/*
 * Holds one coupon as serializable data, with every field defaulted so an empty instance can be
 * built. Its status codes match StatusType, its coupon_type codes match CouponType and its scene
 * codes match SceneType.
 */
package com.lanlaria.base.entity

import java.io.Serializable

data class CouponEntity(
    val id:String = "",
    val limit:String = "",
    val init_limit:String = "",
    val start_time:String = "",
    val end_time:String = "",
    val limit_unit:String = "",
    val status:Int = 1,//1:未使用 3:已使用 4:已过期
    val coupon_type:Int = 1, //1:折扣 2:抵用
    val status_name:String = "",
    val coupon_type_name:String = "",
    val scene:Int = 2, //哪类场景可以用，见 SceneType
    val scene_name:String = "",
    val coupon_name:String = "",
    val desc:String = "",
    val limit_str:String = "",
    val account_type :Int = AccountType.MEMBER.type,
    val show_use_btn :Int = 0,
) : Serializable{
}
