package com.lanlaria.mixpacetime.entity

/**
 * The type values start at 1, not at the ordinal, so look a status up by type rather than by
 * position in values().
 */
enum class MTPayEnum(val type: Int) {
    UN_APPLY(1),//未报名
    APPLYING(2),//申请中
    REFUSE(3),//被拒绝
    AUDIT(4),//已过审
    PAY(5),//已支付
    PASS(6)
}
