/*
 * Wraps one page of meeting rooms; both fields may be null.
 */
package com.lanlaria.meetingcenter.entity

data class MeetingRoomEntityVo(
    val has_more: Int?,
    val list: List<MeetingRoomEntity>?
)
