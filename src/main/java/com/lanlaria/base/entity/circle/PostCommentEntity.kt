package com.lanlaria.base.entity.circle

import java.io.Serializable

//帖子评论
class PostCommentEntity(
    val comment_id: Int,
    val member_id: Int,
    val post_id: Int,
    val to_member_id: Int,
    val member_name: String,
    val to_member_name: String,
    val comment: String
) : Serializable
