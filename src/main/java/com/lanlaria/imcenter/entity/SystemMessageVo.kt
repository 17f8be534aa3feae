/*
 * Holds one batch of system messages plus a has_more number, defaulting to 0 and an empty list.
 */
package com.lanlaria.imcenter.entity

class SystemMessageVo(
        val has_more: Int = 0,
        val list: List<SystemMessage> = mutableListOf()
)
