/*
 * Maps each order category to an integer code starting at 0.
 */
package com.lanlaria.ordercenter.entity

enum class OrderType(val type: Int) {
    MEETING(0),
    PRINT(1),
    COFFEE(2),
    MT(3),
    ES(4)
}
