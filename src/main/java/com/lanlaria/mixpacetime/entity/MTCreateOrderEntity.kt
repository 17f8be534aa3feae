package com.lanlaria.mixpacetime.entity

/**
 * 课程下单
 */
class MTCreateOrderEntity(
    val order_id: String = "", // 订单id
    val order_code: String = ""  // 订单编号
) {

}
