/*
 * Pairs each source with the integer fromType code that the enum carries.
 */
package com.lanlaria.mxpresso.entity

enum class PlusGoodsFromType(val fromType:Int) {
    ////1:商品列表； 2:购物车
    LIST(1),
    CAR(2)
}
