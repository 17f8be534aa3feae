package com.lanlaria.teamcenter.model

import com.lanlaria.base.entity.team.TeamMemberEntity
import java.io.Serializable
import java.text.Collator
import java.util.Locale

/**
 * Titled group of team members, sortable by title. compareTo builds a Chinese-locale Collator on
 * every call, so sorted groups follow Chinese collation rather than raw character codes.
 */
class TeamMemberListEntity : Serializable , Comparable<TeamMemberListEntity> {

    var title: String? = null
    var list: List<TeamMemberEntity> = arrayListOf()

    override fun compareTo(other: TeamMemberListEntity): Int {
        val comparator = Collator.getInstance(Locale.CHINA)
        return comparator.compare(title, other.title)
    }

}
