/*
 * One space list entry: three Int fields defaulting to 0 and four strings defaulting to empty.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTSpaceEntity(
    var id: Int = 0,
    var is_know_time: Int = 0,
    var has_star: Int = 0,
    var name: String = "",
    var num_str: String = "",
    var address: String = "",
    var img: String = "",
) : Serializable
