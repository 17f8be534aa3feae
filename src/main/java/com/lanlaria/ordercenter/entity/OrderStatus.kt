/*
 * Maps each order state to an integer code, numbered 1 through 6 in declaration order.
 */
package com.lanlaria.ordercenter.entity

enum class OrderStatus(val status: Int) {
    ORDER_WAIT_PAY(1),
    ORDER_PAYED_CAN_CANCEL(2),
    ORDER_PAYED_NO_CANCEL(3),
    ORDER_PAYED_USED(4),
    ORDER_CANCELED(5),
    ORDER_TO_PAY(6)
}
