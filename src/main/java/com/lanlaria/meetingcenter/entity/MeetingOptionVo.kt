/*
 * Holds seat-count and device option lists, each empty by default.
 */
package com.lanlaria.meetingcenter.entity

data class MeetingOptionVo(
        val seat_num_option: MutableList<SeatNumOptionEntity> = mutableListOf(),

        val device_option: MutableList<DeviceOptionEntity> = mutableListOf()
)
