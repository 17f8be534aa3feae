/*
 * Bundles the seat-number and device option lists, and both default to new empty mutable lists.
 */
package com.lanlaria.base.entity.meeting

import com.lanlaria.meetingcenter.entity.SeatNumOptionEntity

data class MeetingOptionVo(
    val seat_num_option : MutableList<SeatNumOptionEntity> = mutableListOf(),
    val device_option: MutableList<DeviceOptionEntity> = mutableListOf()
)
