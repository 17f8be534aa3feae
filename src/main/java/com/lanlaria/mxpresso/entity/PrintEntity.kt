/*
 * Models one print job parsed from JSON by Gson, with every value kept as a String that defaults
 * to empty when the key is absent.
 */
package com.lanlaria.mxpresso.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key desc fills print_remark, and select is the only mutable field, so it can be toggled
 * after parsing.
 */
data class PrintEntity(
    val job_id: String = "",
    val job_status: String = "",
    val job_name: String = "",
    val user_name: String = "",
    val print_time: String = "",
    val paper_type: String = "",
    val total_page: String = "",
    val total_surface: String = "",
    val color_surface: String = "",
    val collate: String = "",
    val copy_count: String = "",
    val radar_name: String = "",
    val duplex: String = "",
    val ico: String = "",
    @SerializedName("desc")
    val print_remark: String = "",
    val total_cost_rice: String = "",
    val storage_enable: String = "",
    val total_cost: String = "",
    var select: Boolean = false,
)
