package com.lanlaria.ordercenter.entity

/**
 * 订单列表页，顶部订单状态筛选状态
 */
enum class OrderAllStatus(val type: Int) {
    /**
     * The codes skip 3 and 5 to 9, so look up by type value, never by ordinal.
     */
    ALL(0), //全部
    UNPAY(1),//未支付
    PAYED(2),//已支付
    PAYING(4),//支付中
    END(10),//已结束
}
