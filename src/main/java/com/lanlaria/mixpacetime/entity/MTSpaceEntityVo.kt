/*
 * A list of MTSpaceEntity items with an Int has_more, which defaults to 0.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTSpaceEntityVo(
    val list:MutableList<MTSpaceEntity> = mutableListOf(),
    val has_more: Int=0
): Serializable
