/*
 * Pairs one meeting space with a list of spaces, empty by default.
 */
package com.lanlaria.base.entity

data class SpaceLocationEntity(
    val location_space: MeetingSpaceEntity,
    val list: MutableList<MeetingSpaceEntity> = ArrayList()
)
