/*
 * Holds a page of TopicEntity items and an Int has_more value, both defaulted.
 */
package com.lanlaria.base.entity.circle

import java.io.Serializable

class TopicEntityVo( var has_more: Int = 0,
                     var list: MutableList<TopicEntity> = arrayListOf() )
    : Serializable {
}
