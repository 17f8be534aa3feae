/*
 * A serializable mutable record of type, content and a float scale, defaulting to empty and zero.
 */
package com.lanlaria.base.entity.team

import java.io.Serializable

data class TeamServiceEntity(
    var type: String = "",
    var content: String = "",
    var scale: Float = 0.0f
) : Serializable
