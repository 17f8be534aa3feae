package com.lanlaria.teamcenter.entity

import com.lanlaria.base.entity.UserEntity
import java.io.Serializable

/**
 * Defaults let a missing field deserialize to an empty value. Every element type must also be
 * Serializable for the entity to pass through a Bundle.
 */
data class FriendTeamEntity(
    val team_account_id: String = "",//团队合作人ID
    val team_id: String = "",//团队ID
    var declaration: String = "",//宣言
    var logo: String = "",//团队logo
    val place: String = "",
    var industry_name: String = "",//所在行业
    val is_in_team: Int? = 0,//是否已加入团队 0 否  1 是
    val is_leader: Int? = 0, //是否是  团队组长  0 否  1是
    val team_user_count: Int = 0,//团队总人数
    val user_apply_count: Int? = 0,//是否被申请
    var industry_id: Int = -1,
    var product_service: String = "",//我的产品/服务
    val company_name: String = "",//公司名称
    val code: String = "",//邀请码
    val account: String ="",//所该公司账户
    val coupon_sum: String = "",// 优惠券
    var name: String ="",//公司名

    val industries: List<IndustriesEntity> = ArrayList(),//联合会
    val modules: List<UserEntity.UserModules> = ArrayList(),
    val team_user_list: MutableList<TeamMemberFaceEntity> = ArrayList()//团队集合
):Serializable
