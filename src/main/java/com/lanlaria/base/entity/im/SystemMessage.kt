package com.lanlaria.base.entity.im

/**
 * is_read and type are Int codes, both zero when absent.
 */
class SystemMessage(
    val id: String = "",//消息id
    val is_read: Int = 0,//是否已读
    val type: Int = 0,//类型
    val title: String = "",//消息标题
    val target_key: String = "",//目标
    val content: String = "",//消息内容
    val datetime: String = ""//消息创建时间
) {
}
