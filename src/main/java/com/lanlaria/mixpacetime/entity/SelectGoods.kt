/*
 * Seven empty-default strings: total, pay and deduction each as _price and _rice, plus
 * coupon_use_unit.
 */
package com.lanlaria.mixpacetime.entity

class SelectGoods(
    val order_total_price: String="",
    val order_total_rice: String="",
    val order_pay_price: String="",
    val order_pay_rice: String="",
    val deduction_price: String="",
    val deduction_rice: String="",
    val coupon_use_unit: String=""
)
