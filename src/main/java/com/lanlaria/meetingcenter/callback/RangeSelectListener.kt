/*
 * Callback that reports a chosen time range as separate hour and minute values.
 */
package com.lanlaria.meetingcenter.callback

// 范围选择器
interface RangeSelectListener {
    fun onRangeSelected(startHour: Int, endHour: Int, startMinute: Int, endMinute: Int)
}
