/*
 * Wraps a mutable TopicEntity list that starts empty when none is passed.
 */
package com.lanlaria.base.entity.circle

class UserHomeTopicEntityVO(
    var list: MutableList<TopicEntity> = arrayListOf()
){
}
