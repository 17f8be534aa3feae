/*
 * Gives each source, LIST or CAR, a fixed Int code in fromType.
 */
package com.lanlaria.base.entity.store

enum class PlusGoodsFromType(val fromType:Int){
    LIST(1),
    CAR(2),
}
