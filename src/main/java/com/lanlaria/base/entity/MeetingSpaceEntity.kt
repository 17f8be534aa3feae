/*
 * Describes a meeting space by name, address, text and id, none nullable.
 */
package com.lanlaria.base.entity

data class MeetingSpaceEntity(
    val name: String,
    val address: String,
    val text: String,
    val id: String
)
