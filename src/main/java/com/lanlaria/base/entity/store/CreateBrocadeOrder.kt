/*
 * Pairs an order id with an order code, both defaulting to empty strings.
 */
package com.lanlaria.base.entity.store

data class CreateBrocadeOrder(
        val order_id: String = "",
        val order_code: String = "")
