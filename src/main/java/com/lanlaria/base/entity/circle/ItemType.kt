package com.lanlaria.base.entity.circle

/**
 * 组团页里 ActivityTeamListEntity 的行类型：0 普通队伍，MY_TEAM 我的队伍，SEARCH 搜索栏
 */
enum class ItemType(val type: Int) {
    /**
     * The ints are distinct; a new row kind needs its own number.
     */
    TEAM(0),
    MY_TEAM(1),
    SEARCH(2)
}
