/*
 * Enumerates four kinds, each carrying a distinct integer code from 1 to 4.
 */
package com.lanlaria.mixpacetime.entity

enum class MTTypeEnum(val type: Int) {
    MT(1),
    FOUNDER(2),
    VIP(3),
    TY(4)
}
