package com.lanlaria.meetingcenter.callback

import android.util.Pair

/**
 * A single value and a pair are delivered through separate callbacks.
 */
interface SelectionListener {
    fun onValueSelected(value: String)
    fun onPairSelected(pair: Pair<String, String>)
}
