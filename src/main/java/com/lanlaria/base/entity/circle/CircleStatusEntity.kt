/*
 * Circle status values; tips is required, activity may be null, and the timestamp is a Long
 * defaulting to 0.
 */
package com.lanlaria.base.entity.circle

class CircleStatusEntity(
    var status: Int = 0,
    var is_circle_black: Int = 0,
    val tips: TipsCoupon,
    val activity: CircleActivityEntity?,
    val circle_latest_post_timestamps: Long = 0L
)
