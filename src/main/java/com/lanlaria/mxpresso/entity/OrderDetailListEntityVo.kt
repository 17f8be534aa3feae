/*
 * Wraps a page of order summaries, and both fields stay nullable even though they have defaults.
 */
package com.lanlaria.mxpresso.entity

class OrderDetailListEntityVo(
    val has_more: Int? = 0,
    val list: List<OrderDetailListEntity>? = arrayListOf()
)
