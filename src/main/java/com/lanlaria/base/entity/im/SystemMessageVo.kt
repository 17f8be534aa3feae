/*
 * Holds a SystemMessage list and an Int has_more value, both read-only references.
 */
package com.lanlaria.base.entity.im

class SystemMessageVo(
    val has_more: Int = 0,//是否还有更多
    val list: MutableList<SystemMessage> = arrayListOf()
) {
}
