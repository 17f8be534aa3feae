package com.lanlaria.base.entity

/**
 * The values are 1, 4 and 3, in that order. They match the codes in CouponEntity.status.
 */
enum class StatusType(val type: Int) {
    UNUSED(1),//unused 未使用
    PASS(4),//expired 过期
    USED(3),//used 已使用
}
