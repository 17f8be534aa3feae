/*
 * Holds one print file's details from JSON as Strings that default to empty.
 */
package com.lanlaria.mxpresso.entity

import com.google.gson.annotations.SerializedName

/**
 * Two properties read differently named JSON keys, so renaming them keeps parsing unchanged.
 */
data class PrintFile(
    val print_name: String = "",
    @SerializedName("copy_count")
    val paper_size: String = "",
    @SerializedName("desc")
    val paper_remark: String = "",
    val rice_price: String = "",
    val pages: String = "",
    val order_pay_price: String = ""
)
