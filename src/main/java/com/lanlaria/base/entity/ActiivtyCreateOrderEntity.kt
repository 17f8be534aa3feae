/*
 * Holds an order's id and code, each an empty string by default.
 */
package com.lanlaria.base.entity

class ActiivtyCreateOrderEntity(
    val order_id: String = "",
    val order_code: String = ""
)
