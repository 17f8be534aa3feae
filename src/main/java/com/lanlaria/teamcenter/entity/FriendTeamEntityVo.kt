/*
 * Holds one page of FriendTeamEntity items plus a has_more flag; toString prints both.
 */
package com.lanlaria.teamcenter.entity

import java.io.Serializable

data class FriendTeamEntityVo(val has_more: Int = 0,
    val list: List<FriendTeamEntity> = ArrayList()
): Serializable{
    override fun toString(): String {
        return "FriendTeamEntityVo(has_more=$has_more, list=$list)"
    }
}
