package com.lanlaria.meetingcenter.utils

/**
 * Turns a minutes time key ("HH:mm:ss", "mm:ss" or seconds) into milliseconds.
 */
object TimeUtils {
    @JvmStatic
    fun toMillis(timeKey: String): Int {
        var seconds = 0
        for (part in timeKey.trim().split(":")) {
            // "01:02:03" gives 3723 seconds, so 3723000 ms. A part that is not a number counts as
            // 0.
            seconds = seconds * 60 + (part.toIntOrNull() ?: 0)
        }
        return seconds * 1000
    }
}
