/*
 * Names two print states, each with an Int code: UNPAY 1, PAYED 2.
 */
package com.lanlaria.mxpresso.entity

enum class PrintStatus(val type: Int) {
    UNPAY(1),
    PAYED(2)
}
