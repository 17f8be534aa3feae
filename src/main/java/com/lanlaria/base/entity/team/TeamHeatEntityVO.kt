/*
 * Wraps a list of TeamHeatEntity items with has_more and list_desc values, defaulting to zero or
 * empty.
 */
package com.lanlaria.base.entity.team

class TeamHeatEntityVO(
    val has_more: Int = 0,
    val list_desc: String = "",
    val list: List<TeamHeatEntity> = ArrayList()
)
