/*
 * Turns a count of time slots into an hh:mm string; JvmName lets Java code call these functions as
 * static methods of TimeFormat.
 */
@file:JvmName("TimeFormat")

package com.lanlaria.meetingcenter.util2

/**
 * For example, 5 slots of 30 minutes make 150 minutes, which gives "02:30", and 3 slots of 15
 * minutes give "00:45".
 */
fun formatSlots(slotCount: Int, minutesPerSlot: Int): String {
    val totalMinutes = slotCount * minutesPerSlot
    val totalHours = totalMinutes / 60
    val remainingMinutes = totalMinutes % 60
    return if (totalHours > 0) {
        val hh = if (totalHours < 10) "0$totalHours" else "$totalHours"
        val mm = if (remainingMinutes < 10) "0$remainingMinutes" else "$remainingMinutes"
        "$hh:$mm"
    } else {
        val mm = if (remainingMinutes < 10) "0$remainingMinutes" else "$remainingMinutes"
        "00:$mm"
    }
}

fun formatDuration(slotCount: Int, minutesPerSlot: Int): String = formatSlots(slotCount, minutesPerSlot)
