/*
 * Holds one transcript block's start key, measured height, top offset and span in milliseconds.
 */
package com.lanlaria.meetingcenter.entity

class PointEntity(val startTime: String, val editTextHeight: Float, val pointY: Float, val lengthTime: Int) {

}
