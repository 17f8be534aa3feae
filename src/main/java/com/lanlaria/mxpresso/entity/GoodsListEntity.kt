/*
 * Holds a list of goods next to an integer has_more value, and both have defaults.
 */
package com.lanlaria.mxpresso.entity

data class GoodsListEntity(
    val has_more: Int = 0,
    var list: List<Goods> = arrayListOf()
)
