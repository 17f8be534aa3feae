/*
 * Describes one print order (its status, prices, coupon, payment, printer, location and files) as
 * plain values.
 */
package com.lanlaria.mxpresso.entity

/**
 * Every parameter has a default (empty string, 0 or a fresh empty list per instance), so it can be
 * built with no arguments; prices stay strings and status, has_print, pay_type and has_use_coupon
 * are Int codes.
 */
data class PrintOrderDetailListEntity(
        val order_id: String = "",
        val order_code: String = "",
        val status: Int = 0,
        val has_print: Int = 0,
        val status_name: String = "",
        val pay_price: String = "",
        val printer_name: String = "",
        val file_name: String = "",
        val space_name: String = "",
        val printer_address: String = "",
        val created_at: String = "",
        val rice_num: String = "",
        val coupon_price: String = "",
        val coupon_text: String = "",
        val coupon_cost_desc: String = "",
        val order_pay_price: String = "",
        val pay_type: Int = 0,
        val has_use_coupon: Int = 0,
        val total_page: Int = 0,

        val pay_type_name: String = "",
        val order_total_price: String = "",
        val total_count_str: String = "",
        val print_files: MutableList<PrintFile> = mutableListOf()
)
