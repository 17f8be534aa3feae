/*
 * Holds a page of MTWelfareVo items with has_more; both invite objects have no defaults and must
 * be supplied.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTWelfareEntityVo(
    val invite_info: InviteInfoEntity,
    val invite_super_info: InviteSuperInfoEntity,
    val list: MutableList<MTWelfareVo> = mutableListOf(),
    val has_more: Int = 0
):Serializable
