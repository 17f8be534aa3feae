/*
 * A serializable wrapper around a list of TeamServiceEntity, empty by default.
 */
package com.lanlaria.base.entity.team

import java.io.Serializable

data class TeamServiceEntityVO(
    val list: List<TeamServiceEntity> = ArrayList()
) : Serializable
