/*
 * Holds one member's home page data: follower and follow counts, Int flags, the member's info, and
 * two lists that each pair with their own has-more flag.
 */
package com.lanlaria.base.entity.circle

import com.lanlaria.base.entity.UserEntity
import java.util.ArrayList

/**
 * member_info is the only parameter without a default, so every construction must pass it.
 */
class CircleUserHomeEntity(
    val fans_count: Int = 0,
    val focus_count: Int = 0,
    val is_self: Int = 0,
    val is_focus: Int = 0,
    val focus_topic_list_has_more: Int = 0,
    val post_list_has_more: Int = 0,
    val member_info: UserEntity,
    val focus_topic_list: List<TopicEntity> = ArrayList(),
    val post_list: List<DynamicEntity> = ArrayList()
)
