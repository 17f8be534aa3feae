/*
 * A serializable data class that carries only a portrait string.
 */
package com.lanlaria.base.entity.team

import java.io.Serializable

data class TeamMemberFaceEntity(
    val portrait: String
) : Serializable
