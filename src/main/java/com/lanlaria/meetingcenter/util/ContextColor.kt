package com.lanlaria.meetingcenter.util

import android.content.Context
import android.support.v4.content.ContextCompat

/**
 * Resolves through ContextCompat, so it works below API 23.
 */
fun Context.getColor(colorRes: Int) = ContextCompat.getColor(this, colorRes)
