/*
 * Pairs an order's details with optional member and team accounts, serializable as one unit.
 */
package com.lanlaria.ordercenter.entity

import java.io.Serializable

data class OrderPayEntity(
    val order_info: OrderInfoEntity,
    val member_account: OrderPayWayEntity?,
    val team_account: OrderPayWayEntity?
) : Serializable
