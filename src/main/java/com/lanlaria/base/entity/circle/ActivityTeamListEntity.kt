/*
 * Describes a team with its member list; team_finishing_seconds, type and is_bonus_received are
 * mutable, and the other fields are fixed after construction.
 */
package com.lanlaria.base.entity.circle

class ActivityTeamListEntity(
    val team_list: MutableList<ActivityTeamEntity> = arrayListOf(),
    val activity_team_id: String = "",
    val team_title: String = "",
    var team_finishing_seconds: Int = 0,
    val team_is_finish: Int = 0,
    var type: Int = 0,
    var is_bonus_received: Int = 0,
    val team_name: String = ""
)
