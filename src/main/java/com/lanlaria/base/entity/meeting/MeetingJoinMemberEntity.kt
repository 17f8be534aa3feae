/*
 * Pairs an optional team record with a members string.
 */
package com.lanlaria.base.entity.meeting

import com.lanlaria.base.entity.team.MyTeamEntity

/**
 * A plain class, so no equals, hashCode or copy are generated.
 */
class MeetingJoinMemberEntity(
        val teamInfo: MyTeamEntity?,
        val meeting_members: String = ""
)
