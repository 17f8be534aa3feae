/*
 * Pairs one activity's info with a page of team entries and a has-more flag.
 */
package com.lanlaria.base.entity.circle

import java.util.ArrayList

/**
 * activity_info has no default, so it must always be supplied.
 */
class GroupActivityEntity(
    var has_more: Int = 0,
    val activity_info: ActivityInfoEntity,
    val list: List<ActivityTeamListEntity> = ArrayList()
)
