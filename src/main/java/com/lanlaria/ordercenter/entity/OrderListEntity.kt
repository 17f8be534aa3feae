/*
 * Mutable holder for one order's summary; every field is a nullable string that defaults to empty.
 */
package com.lanlaria.ordercenter.entity

class OrderListEntity (
        var order_id: String? = "",
        var order_code: String? = "",
        var order_date: String? = "",
        var order_start: String? = "",
        var order_end: String? = "",
        var status_desc: String? = "",
        var order_total_price: String? = ""
)
