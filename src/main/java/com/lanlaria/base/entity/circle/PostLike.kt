package com.lanlaria.base.entity.circle

import java.io.Serializable

//帖子点赞列表
class PostLike(
    val member_id: Int,
    val portrait: String
) : Serializable
