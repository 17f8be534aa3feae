/*
 * One team member entry; is_team_leader is an Int that defaults to 0.
 */
package com.lanlaria.base.entity.circle

class ActivityTeamEntity(
    val is_team_leader: Int = 0,
    val head_img: String = "",
    val head_desc: String = ""
)
