/*
 * Holds one course's full record as mutable properties with defaults, so an instance can be built
 * empty, filled in field by field, and passed around through Java serialization.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

/**
 * Flags such as is_had_register are plain Int values, not Boolean, and info and register_users
 * stay as raw strings; register_users is the only read-only property here.
 */
class MTCourseDetailEntity(
    var id: Int = 0, // 25
    var title: String = "", // 明眸滑双眼皮
    var poster: String = "",
    var price: String = "",
    var status: Int = 0,
    var status_name: String = "", // 报名中
    var start_time: String = "",
    var end_time: String = "",
    var address: String = "",
    var info: String = "", // [{"icon": "", "name": "地址1", "content": "详细地址"}]
    var info_text: String = "",
    var qr_code: String = "", // qr600-sc150800807.png
    var detail_url: String = "",
    var has_register_user: Int = 0, // 0:未有报名用户 1:有报名用户
    var is_had_register: Int = 0, // 当前用户是否已报名
    var is_had_order_not_pay: Int = 0, // 当前用户有待支付订单
    val register_users: String = "" //课程报名的用户
) : Serializable
