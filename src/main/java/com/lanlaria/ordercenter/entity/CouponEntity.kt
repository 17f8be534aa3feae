/*
 * Holds one coupon record. It implements Serializable so whole instances can be passed through
 * Java serialization.
 */
package com.lanlaria.ordercenter.entity

import java.io.Serializable

/**
 * Every field has a default, so omitted values become empty strings, status and coupon_type 1,
 * scene 2, and a member account.
 */
data class CouponEntity(
    val id: String = "",
    val limit: String = "",
    val init_limit: String = "",
    val start_time: String = "",
    val end_time: String = "",
    val limit_unit: String = "",
    val status: Int = 1,
    val coupon_type: Int = 1,
    val status_name: String = "",
    val coupon_type_name: String = "",
    val scene: Int = 2,
    val scene_name: String = "",
    val coupon_name: String = "",
    val desc: String = "",
    val limit_str: String = "",
    // 账户类型：1-个人账户；2-团队账户
    val account_type: Int = AccountType.MEMBER.type,
    val show_use_btn: Int = 0, // 1显示；0不显示
): Serializable
