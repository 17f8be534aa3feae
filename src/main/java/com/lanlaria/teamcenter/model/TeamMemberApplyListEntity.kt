package com.lanlaria.teamcenter.model

import com.lanlaria.base.entity.team.TeamApplyEntity
import java.io.Serializable
import java.text.Collator
import java.util.Locale

/**
 * Titled group of team applications, sortable by title. compareTo builds a Chinese-locale Collator
 * on every call, so sorted groups follow Chinese collation rather than raw character codes.
 */
class TeamMemberApplyListEntity : Serializable , Comparable<TeamMemberApplyListEntity> {

    var title: String? = null
    var list: List<TeamApplyEntity> = arrayListOf()

    override fun compareTo(other: TeamMemberApplyListEntity): Int {
        val comparator = Collator.getInstance(Locale.CHINA)
        return comparator.compare(title, other.title)
    }

}
