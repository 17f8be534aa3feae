/*
 * Describes one print job as text fields, with the JSON key desc mapped into print_remark.
 */
package com.lanlaria.base.entity.store

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson can build it without a key present; select is the only var,
 * so only it changes after parsing.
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
    var select:Boolean=false
)
