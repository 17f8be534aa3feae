/*
 * Serializable holder of a title and a mutable list of MTWelfareEntity items.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTWelfareVo(
    val inner_list: MutableList<MTWelfareEntity> = mutableListOf(),
    var title:String=""
):Serializable
