/*
 * Holds a date with a zero-based month; both formatters add one before printing.
 */
package com.lanlaria.meetingcenter.entity

data class DateEntity(val year: Int, val monthOfYear: Int, val dayOfMonth: Int) {
    fun getTime(): String {
        // Month 0, day 5 prints as year-01-05.
        return String.format("%s-%s-%s", year,if(monthOfYear + 1>9)monthOfYear + 1 else "0${monthOfYear + 1}",if(dayOfMonth>9)dayOfMonth else "0${dayOfMonth}")
    }

    override fun toString() =  String.format("%s年%s月%s日", year, monthOfYear + 1, dayOfMonth)
}
