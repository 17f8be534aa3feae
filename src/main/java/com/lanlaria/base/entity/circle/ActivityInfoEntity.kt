/*
 * Holds activity descriptions; self_activity_team may be null, and activity_rule_desc_text has no
 * default.
 */
package com.lanlaria.base.entity.circle

class ActivityInfoEntity(
    val activity_date_desc: String = "",
    val activity_rule_desc: String = "",
    val self_activity_team: ActivityTeamListEntity?,
    val activity_rule_desc_text: ActivityRuleDescEntity
)
