package com.lanlaria.teamcenter.entity

import java.io.Serializable

/**
 * 团队成员
 */
data class TeamMemberFaceEntity(
        val portrait: String
)
: Serializable
