/*
 * Groups a meeting's title, start and end times, audio string and total seconds.
 */
package com.lanlaria.base.entity.meeting

/**
 * detail_list starts empty and can be replaced or changed in place.
 */
data class MeetingAiDetailEntity(
        val title: String = "",
        val start_time: String = "",
        val end_time: String = "",
        val meeting_audio: String = "",
        val total_seconds: Int = 0,
        var detail_list: MutableList<AiItemEntity> = mutableListOf()
)
