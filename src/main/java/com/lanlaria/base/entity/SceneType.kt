/*
 * Names the scene codes that a CouponEntity's scene field can hold; the codes are not contiguous,
 * since DRUNKERY is 20.
 */
package com.lanlaria.base.entity

enum class SceneType(val type: Int) {
    COFFEE(1),
    MEETING(2),
    PRINT(3),
    ACTIVITY(4),
    DRUNKERY(20),//酒铺
}
