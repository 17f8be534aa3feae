/*
 * Holds the order_id and order_code that createBrocadeOrder returns.
 */
package com.lanlaria.mxpresso.entity

data class CreateBrocadeOrder(
        val order_id: String = "",
        val order_code: String = ""
)
