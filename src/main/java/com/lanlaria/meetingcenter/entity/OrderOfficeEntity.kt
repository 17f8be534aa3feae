/*
 * Holds one order's times; only start_time_mark and length have defaults, both 0.
 */
package com.lanlaria.meetingcenter.entity

data class OrderOfficeEntity(
    val start_time: String?,
    val end_time: String?,
    val start_time_mark: Int = 0,
    val length: Int = 0,
    val total_hours: String?
)
