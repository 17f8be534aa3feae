/*
 * One detail entry: a fixed id plus mutable item text and time key.
 */
package com.lanlaria.base.entity.meeting

data class AiItemEntity(
        val item_id: Int = 0,
        var item: String = "",
        var time_key: String = ""
)
