/*
 * Carries a whole user home page in one object: profile fields and labels, then numbered sections
 * where section 2 lists users, section 3 courses and section 4 NewsEntity items, each paired with
 * its own big_title and has_more value.
 */
package com.lanlaria.mixpacetime.entity

import com.lanlaria.base.entity.NewsEntity

/**
 * Every parameter has a default, so a no-argument call gives empty strings, zeros and empty lists.
 */
class MTUserHomeEntity(
        val portrait: String = "",//头像
        val nickname: String = "",//名字
        val labels: List<MTUserHomeLabel> = mutableListOf(),//标签
        val big_title_1: String = "",//固定文案
        val desc_1: String = "",//动态助力大咖
        val has_invited: Int = 0,
        val big_title_2: String = "",
        val has_more_2: Int = 0,
        val list_2: List<MTUserEntity> = mutableListOf(),
        val big_title_3: String = "",//TA的课程
        val has_more_3: Int = 0,
        val list_3: List<MTCourseEntity> = mutableListOf(),
        val big_title_4: String = "",
        val has_more_4: Int = 0,
        val is_self: Int = 0,//0 表示他人，1表示自己
        val list_4: List<NewsEntity> = mutableListOf(),
        val portrait_list: List<MTPortrait> = mutableListOf()//头像集合
)
