package com.lanlaria.mixpacetime.entity

//课程订单状态
enum class MtCourseOrderStatus(val type:Int) {
    /**
     * Same 1 and 2 codes as the other order status enums.
     */
    UNPAY(1),//未付款
    PAYED(2);//已付款
}
