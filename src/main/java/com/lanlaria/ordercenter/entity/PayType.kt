/*
 * Maps each payment method to an integer code, numbered 1 through 3.
 */
package com.lanlaria.ordercenter.entity

enum class PayType(val type: Int) {
    RICE(1),
    ALIPAY(2),
    WECHAT(3)
}
