/*
 * Holds a list of menus with their goods; Gson fills list from the menu_data_list key.
 */
package com.lanlaria.base.entity.store

import com.google.gson.annotations.SerializedName

data class MenuGoodsListEntity(
    val has_more: Int = 0,
    @SerializedName("menu_data_list")
    var list: MutableList<MenuGoodsEntity> = mutableListOf()
)
