package com.lanlaria.base.entity.meeting

data class DateEntity(val year: Int, val monthOfYear: Int, val dayOfMonth: Int) {
    // monthOfYear is zero-based; month and day are padded to two digits
    fun getTime(): String {
        // Example: monthOfYear 2 gives "03" and monthOfYear 10 gives 11, as getTime pads month and
        // day.
        val m = if (monthOfYear + 1 > 9) monthOfYear + 1 else "0${monthOfYear + 1}"
        val d = if (dayOfMonth > 9) dayOfMonth else "0${dayOfMonth}"

        // Example: year 2020, monthOfYear 0, dayOfMonth 5 gives "2020-01-05".
        return String.format("%s-%s-%s", year, m, d)
    }

    override fun toString(): String {
        // Unlike getTime, this text adds one to the month but does not pad it.
        return String.format("%s年%s月%s日", year, monthOfYear + 1, dayOfMonth)
    }
}
