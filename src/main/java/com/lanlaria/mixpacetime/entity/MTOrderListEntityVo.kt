/*
 * Pairs MTOrderListEntity rows with a has_more integer, defaulting to empty and zero.
 */
package com.lanlaria.mixpacetime.entity

data class MTOrderListEntityVo(
    val list: List<MTOrderListEntity> = arrayListOf(),
    val has_more: Int = 0
)
