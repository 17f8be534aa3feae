/*
 * Gson maps the JSON key copy_count to paper_size and desc to paper_remark; every field defaults
 * to an empty string.
 */
package com.lanlaria.ordercenter.entity

import com.google.gson.annotations.SerializedName

data class PrintFile(
        val print_name:String="",
        @SerializedName("copy_count")
        val paper_size:String="",
        @SerializedName("desc")
        val paper_remark:String="",
        val rice_price:String="",
        val pages:String="",
        val order_pay_price:String=""
)
