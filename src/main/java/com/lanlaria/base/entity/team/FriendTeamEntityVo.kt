/*
 * Wraps one page of FriendTeamEntity items with an Int has_more flag.
 */
package com.lanlaria.base.entity.team

import java.io.Serializable

data class FriendTeamEntityVo(val has_more: Int = 0, val list: MutableList<FriendTeamEntity> = mutableListOf()):Serializable
