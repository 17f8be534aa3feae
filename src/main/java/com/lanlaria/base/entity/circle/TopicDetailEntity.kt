/*
 * Bundles a required TopicEntity with a DynamicEntity list and an Int has_more value.
 */
package com.lanlaria.base.entity.circle

import java.io.Serializable

class TopicDetailEntity(
    var has_more: Int = 0,
    val topic_info: TopicEntity,
    var list: List<DynamicEntity> = arrayListOf()
) : Serializable {
}
