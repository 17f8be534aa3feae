/*
 * Holds one meeting room's data as a record whose fields stay fixed after construction, except
 * office_location_img_url, which can be reassigned.
 */
package com.lanlaria.meetingcenter.entity

/**
 * Only office_id must be given; every other field defaults to 0, null or a new empty mutable list,
 * so each instance gets its own device and order lists.
 */
data class MeetingRoomEntity(
    val office_id: String,
    val office_is_open: Int = 0,
    val name: String? = null,
    val office_img_url: String? = null,
    val seat_number_desc: String? = null,
    val price_desc: String? = null,
    val office_start_time_mark: Int = 0,
    val office_mark_size: Int = 0,
    val office_time_length: Int = 0,
    val office_start_time: String? = null,
    val office_end_time: String? = null,
    val office_current_time: String? = null,
    val office_current_time_mark: Int = 0,
    var office_location_img_url: String? = null,
    val office_space_name: String? = null,
    val office_address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val device_list: MutableList<DeviceOptionEntity> = mutableListOf(),
    val order_office_list: MutableList<OrderOfficeEntity> = mutableListOf()
)
