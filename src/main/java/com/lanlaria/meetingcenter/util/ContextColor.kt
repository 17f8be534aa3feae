package com.lanlaria.meetingcenter.util

import android.content.Context
import android.support.v4.content.ContextCompat

/**
 * Resolves through ContextCompat, so it works below API 23 (under its own name: Context's
 * own getColor, added in API 23, would win over an extension of the same name).
 */
fun Context.getColorCompat(colorRes: Int) = ContextCompat.getColor(this, colorRes)
