/*
 * Pairs a numeric id with display text for one device option.
 */
package com.lanlaria.meetingcenter.entity

data class DeviceOptionEntity(
        val id:Int,
        val text:String
)
