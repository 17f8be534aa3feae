package com.lanlaria.base.entity.circle

import java.io.Serializable

//帖子图片信息
class PostImg(
    var url: String = "",
    var w: Float = 0F,
    var h: Float = 0F
) : Serializable
