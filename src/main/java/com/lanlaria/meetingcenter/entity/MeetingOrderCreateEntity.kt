package com.lanlaria.meetingcenter.entity

/**
 * 会议预定 返回模型
 */
data class MeetingOrderCreateEntity(

        var order_id: String,
        var order_code: String
)
