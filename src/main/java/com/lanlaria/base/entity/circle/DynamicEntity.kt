/*
 * Carries one feed item as a Serializable class of mutable fields, so the whole item can go
 * through Java serialization. Every scalar field defaults to 0 or an empty string and every list
 * to an empty ArrayList, so omitted arguments never leave a field null. The list elements are
 * serialized with the item, so each element type must itself be Serializable for that to succeed.
 */
package com.lanlaria.base.entity.circle

import com.lanlaria.base.entity.NewsEntity
import java.io.Serializable
import java.util.ArrayList

/**
 * post_type is kept as a raw Int rather than a DynamicType, so any code reading it has to map the
 * number to a type itself.
 */
class DynamicEntity(
    var post_type: Int = 0,                 //内容类型
    var post_is_self_post: Int = 0,             //改内容是否是自己的
    var post_can_delete: Int = 0,            //改内容是否能删除
    var post_member_id: String = "",           //会员id
    var post_id: Int = 0,                    //内容id
    var post_member_is_focus: Int = 0,        //是否关注
    var post_is_like: Int = 0,
    var post_like_count: Int = 0,
    var post_time_desc: String = "",
    var post_member_name: String = "",
    var post_member_space: String = "",
    var post_member_team_name: String = "",
    var post_member_team_id: String = "",
    var post_member_job: String = "",
    var post_member_portrait: String = "",
    var post_content: String = "",
    var title: String = "",
    var poster: String = "",
    var tag_text: String = "",
    var expect_date: String = "",
    var transfer_icon_url: String = "",
    var transfer_subtitle: String = "",
    var transfer_url: String = "",
    var post_topic_list: List<TopicEntity> = ArrayList(),
    var topic_list: List<TopicEntity> = ArrayList(),
    var activity_list: List<NewsEntity> = ArrayList(),
    var post_img_list: List<PostImg> = ArrayList(),
    var post_like_list: List<PostLike> = ArrayList(),
    var post_comment_list: List<PostCommentEntity> = ArrayList()
) : Serializable
