/*
 * Pairs two wrapped results, the options and the room page, either possibly null.
 */
package com.lanlaria.meetingcenter.entity

import com.lanlaria.base.entity.BaseEntity

data class MeetingRoomEntityZip(
    val meetingOptionVo: BaseEntity<MeetingOptionVo>?,
    val meetingRoomEntityVo: BaseEntity<MeetingRoomEntityVo>?
)
