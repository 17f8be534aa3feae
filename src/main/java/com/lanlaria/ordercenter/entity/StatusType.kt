package com.lanlaria.ordercenter.entity

/**
 * 优惠券状态
 */
enum class StatusType(val type:Int) {
    /**
     * 未使用:1
     */
    UNUSED(1),
    /**
     * 已通过:4
     */
    PASS(4),
    /**
     * 已使用:3
     */
    USED(3)
}
