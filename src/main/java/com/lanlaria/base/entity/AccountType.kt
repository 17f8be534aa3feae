/*
 * Enumerates account kinds, each mapped to an integer payment-order type code.
 */
package com.lanlaria.base.entity

// type=1-会员支付订单类型  type=2-团队支付订单类型
enum class AccountType(val type: Int) {
    MEMBER(1), TEAM(2)
}
