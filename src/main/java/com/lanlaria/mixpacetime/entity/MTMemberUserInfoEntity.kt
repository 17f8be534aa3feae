package com.lanlaria.mixpacetime.entity

import com.lanlaria.base.entity.UserEntity

/**
 * 时间会员的会员信息
 */
class MTMemberUserInfoEntity(
    val is_know_time_member: Int = 0, //是否绑定时间的会员信息
    val status: Int = 0,
    val has_face: Int = 0, //是否能够面对面
    val has_name_state: Int = 0, //是否显示姓名和状态
    val has_labels: Int = 0, //是否显示标签
    val nickname: String = "",
    val member_id: String = "", //会员 ID
    val small_desc: String = "",
    val portrait: String = "",
    val to_be_pay: String = "",
    val effective_time_str: String = "",
    val other_member: OtherMemberEntity?,
    val labels: List<UserEntity.MTLabel> = mutableListOf(),
    val tabs: MutableList<com.lanlaria.mixpacetime.entity.MTTabs> = mutableListOf()
)
