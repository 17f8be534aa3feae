/*
 * Wraps a list of StandardGoods in a Serializable holder; the list defaults to a new empty
 * ArrayList.
 */
package com.lanlaria.mxpresso.entity

import java.io.Serializable

class StandardGoodsVO(
    val list: List<StandardGoods> = ArrayList()
):Serializable
