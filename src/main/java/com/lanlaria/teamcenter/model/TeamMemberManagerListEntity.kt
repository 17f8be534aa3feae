package com.lanlaria.teamcenter.model

import com.lanlaria.base.entity.team.TeamMemberEntity
import java.io.Serializable
import java.text.Collator
import java.util.Locale

/**
 * Titled group of members for the manager view, sortable by title. compareTo builds a
 * Chinese-locale Collator on every call and compares titles with it, not by code points.
 */
class TeamMemberManagerListEntity : Serializable , Comparable<TeamMemberManagerListEntity> {

    var title: String? = null
    var list: List<TeamMemberEntity> = arrayListOf()

    override fun compareTo(other: TeamMemberManagerListEntity): Int {
        val comparator = Collator.getInstance(Locale.CHINA)
        return comparator.compare(title, other.title)
    }

}
