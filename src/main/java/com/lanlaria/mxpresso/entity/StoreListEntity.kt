package com.lanlaria.mxpresso.entity

/**
 * 门店列表
 * @property has_more Int
 * @property list List<StoreEntity>?
 * @constructor
 */
data class StoreListEntity(
    val has_more:Int = 0,
    val list:List<StoreEntity>? = null
)
