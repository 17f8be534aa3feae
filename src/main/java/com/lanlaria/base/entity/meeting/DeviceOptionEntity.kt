/*
 * Pairs a numeric id with its text for one device option.
 */
package com.lanlaria.base.entity.meeting

data class DeviceOptionEntity(
    val id: Int,
    val text: String
)
