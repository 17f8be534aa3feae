package com.lanlaria.base.entity.circle

/**
 * 组团页没有队伍时的提示行
 */
class ActivityTeamEmptyEntity(val text: String = "")
