package com.lanlaria.base.entity.store

import com.lanlaria.mxpresso.entity.Goods

/**
 * 菜单商品
 */
data class MenuGoodsEntity(
    val menu_id: Int = 0,
    val menu_name: String="",//菜单名称
    var menu_goods_list: MutableList<Goods> = mutableListOf()//商品
)
