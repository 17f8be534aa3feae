/*
 * Describes one score goods item with its cost, goods_num, image and text fields; goods_stauts is
 * 0 when normal and 1 once the item is fully redeemed.
 */
package com.lanlaria.base.entity

class ScoreGoodDetailEntity(
    val name:String = "", //商品名称
    val cost:Int = 0,
    val goods_num :Int = 0,
    val goods_stauts:Int = 0, //0正常 1 兑完
    val img_url :String = "",
    val description :String = "",
    val info :String = "",
    val goods_valid_desc :String = "",
    val goods_valid :String = "",
) {
}
