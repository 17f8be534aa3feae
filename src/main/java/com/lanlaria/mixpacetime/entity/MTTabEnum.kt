/*
 * Maps four tabs to the Int types 1 through 4, in order.
 */
package com.lanlaria.mixpacetime.entity

enum class MTTabEnum(val type: Int) {
    SPACE(1),
    COURSE(2),
    ACTIVITY(3),
    PRIVILEGE(4)
}
