/*
 * Describes one course entry with its schedule, price, status and registration details, as mutable
 * properties whose defaults allow building an empty instance.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy cover every property, including the avatar list;
 * each instance gets its own empty ArrayList by default, and dates and price stay text.
 */
data class MTCourseEntity(
    var id: Int = 0, // 83
    var title: String = "", // 上海高端健身[11月23日]全身重量训练离心强化训练营 不退换全身重量训练离心强化训练营 不退换
    var poster: String = "",
    var price: String = "", // 100.0
    var qr_code: String = "", // qr600-sc150808356.png
    var address: String = "",
    var show_register_num: Int = 0, // 100
    var is_had_register: Int = 0, // 0/1  是否报名
    var is_had_order_not_pay: Int = 0,
    var status: Int = 0,
    var start_time: String = "", // 2018-09-26 09:00
    var end_time: String = "", // 2018-09-26 11:00
    var status_name: String = "", // 报名中, 已结束, 已满员
    var info: String = "",
    var info_text: String = "",
    var detail_url: String = "",
    var show_register_avatar: List<String> = ArrayList()
) : Serializable
