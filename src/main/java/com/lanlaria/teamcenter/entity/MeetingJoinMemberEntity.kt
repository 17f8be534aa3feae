/*
 * Pairs an optional team with member text, empty by default.
 */
package com.lanlaria.teamcenter.entity

class MeetingJoinMemberEntity (
    val teamInfo:MyTeamEntity?,
    val meeting_members: String=""
)
