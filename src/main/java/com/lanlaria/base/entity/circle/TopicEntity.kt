/*
 * Topic record with counts, focus state and an isSelect flag; every field has a default.
 */
package com.lanlaria.base.entity.circle

import java.io.Serializable

/**
 * 话题实体类
 */

class TopicEntity(
    val title: String = "",
    val topic_id: Int = 0,
    //总关注人数
    val focus_count: Int = 0,
    val post_count: Int = 0,
    //总参与人数
    val topic_focus_count: Int = 0,
    var is_focus: Int = 0,
    var subtitle: String = "",
    var img_url: String = "",
    var poster: String = "",
    var isSelect: Boolean = false,//发布话题选中之后的旗帜
) : Serializable {

    /**
     * Wraps the title in hash marks, so a title of abc gives #abc#.
     */
    fun getMyTitle() = String.format("#%s#", title)


}
