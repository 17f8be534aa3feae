/*
 * One purchasable item: a type code, its texts and its prices, kept as strings.
 */
package com.lanlaria.mixpacetime.entity

class MTPayItemEntity(
    val goods_type: Int = 0,
    val name: String = "",
    val desc: String = "",
    val goods_original_price: String = "",
    val goods_price: String = "",
    val discount:String= ""
)
