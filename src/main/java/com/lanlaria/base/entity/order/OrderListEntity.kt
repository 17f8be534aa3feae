/*
 * Holds one order's code, date, time window, status text and total for an order list.
 */
package com.lanlaria.base.entity.order

import java.io.Serializable

/**
 * Every property is a nullable String that defaults to empty, and Serializable allows Java
 * serialization of instances.
 */
class OrderListEntity constructor(
        val order_id: String? = "",
        val order_code: String? = "",
        val order_date: String? = "",
        val order_start: String? = "",
        val order_end: String? = "",
        val status_desc: String? = "",
        val order_total_price: String? = "",
) : Serializable
