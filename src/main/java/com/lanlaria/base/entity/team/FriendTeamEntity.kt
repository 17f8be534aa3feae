/*
 * Holds one team's profile, members, industries and service entries as a Serializable data class.
 * Every property has a default, so an instance can be built with no arguments.
 */
package com.lanlaria.base.entity.team

import com.lanlaria.base.entity.UserEntity
import java.io.Serializable

/**
 * Defaults are not all zero: is_show_answer_list is 1, role_type is 1 and industry_id is -1.
 * Data-class copy() is shallow, so a copy shares the same mutable lists.
 */
data class FriendTeamEntity(
    val team_account_id: String = "",
    val team_id: String = "",
    var declaration: String = "",
    var logo: String = "",
    val place: String = "",
    var industry_name: String = "",
    val is_in_team: Int? = 0,
    val is_leader: Int? = 0, //团队中是否是队长
    val is_show_answer_list: Int? = 1, //是否展示答卷列表
    val role_type: Int = 1, //成员类型
    val team_user_count: Int = 0, //团队人数
    val user_apply_count: Int? = 0, //用户申请入队信息数量
    var industry_id: Int = -1,
    var product_service: String = "",
    val company_name: String = "",
    val code: String = "",
    val account: String = "",
    val coupon_sum: String = "",
    var name: String = "",
    val industries: MutableList<IndustriesEntity> = mutableListOf(),
    val modules: MutableList<UserEntity.UserModules> = mutableListOf(),
    val product_service_json: MutableList<TeamServiceEntity> = mutableListOf(),
    val team_user_list: MutableList<TeamMemberFaceEntity> = mutableListOf()
) : Serializable
