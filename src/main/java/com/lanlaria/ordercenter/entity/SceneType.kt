package com.lanlaria.ordercenter.entity

/**
 * 空间类型
 */
enum class SceneType(val type:Int) {
    /**
     * 空间：咖啡1
     */
    COFFEE(1),
    /**
     * 会议室：2
     */
    MEETING(2),
    /**
     * 打印
     */
    PRINT(3),
    /**
     * 活动
     */
    ACTIVITY(4),
    /**
     * 醉客
     */
    DRUNKERY(20)
}
