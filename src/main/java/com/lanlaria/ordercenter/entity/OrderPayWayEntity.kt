/*
 * Describes one payment account, with its balance, coupon count and offered pay ways, serializable
 * alongside the order.
 */
package com.lanlaria.ordercenter.entity

import java.io.Serializable

data class OrderPayWayEntity(
    val account_id: String? = "",
    val team_name: String = "",
    val account_balance: String? = "0",
    val coupon_count: Int? = 0,
    val pay_ways: MutableList<PayWayEntity> = mutableListOf()
) : Serializable {
    /**
     * An account counts as empty when account_id is null or has no characters, whatever the other
     * fields hold.
     */
    fun isEmpty(): Boolean {
        return account_id.isNullOrEmpty()
    }
}
