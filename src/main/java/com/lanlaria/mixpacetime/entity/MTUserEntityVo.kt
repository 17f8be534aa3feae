/*
 * Wraps a mutable list of user entries plus an integer has_more value.
 */
package com.lanlaria.mixpacetime.entity

class MTUserEntityVo(
        val has_more: Int = 0,
        val list: MutableList<MTUserEntity> = mutableListOf()

)
