/*
 * Groups image, service time and service info strings with a CommunityManagerEntity list; only the
 * list has a default.
 */
package com.lanlaria.base.entity.im

data class CommunityContactEntity(
    val community_default_img: String,
    val service_time: String,
    val service_info: String,
    val list: MutableList<CommunityManagerEntity> = arrayListOf()
)
