/*
 * Holds a community's default image, service time and info, and its managers, with the manager
 * list empty by default.
 */
package com.lanlaria.imcenter.entity

data class CommunityContactEntity(
        val community_default_img: String,
        val service_time: String,
        val service_info: String,
        val list: MutableList<CommunityManagerEntity> = mutableListOf()
)
