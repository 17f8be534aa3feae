/*
 * Each constant carries a fixed Int type, 1 through 3, for matching numeric values.
 */
package com.lanlaria.mixpacetime.entity

enum class InviteCodeEnum(val type: Int) {
    UN_USE(1),
    USEED(2),
    SEND(3)
}
