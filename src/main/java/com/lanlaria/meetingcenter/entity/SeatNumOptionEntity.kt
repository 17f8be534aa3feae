/*
 * Pairs an integer value with its name; position is mutable and defaults to -1.
 */
package com.lanlaria.meetingcenter.entity

data class SeatNumOptionEntity(val value: Int, val name: String, var position: Int = -1)
