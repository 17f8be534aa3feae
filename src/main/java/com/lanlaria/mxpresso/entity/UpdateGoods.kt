/*
 * Bundles one Goods item with an integer position in a single immutable value.
 */
package com.lanlaria.mxpresso.entity

data class UpdateGoods(
    val position: Int,
    val goods: Goods
)
