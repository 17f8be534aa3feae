/*
 * Pairs a Goods value with an Int position; both are read-only.
 */
package com.lanlaria.base.entity.store

import com.lanlaria.mxpresso.entity.Goods

data class UpdateGoods(val position: Int, val goods: Goods)
