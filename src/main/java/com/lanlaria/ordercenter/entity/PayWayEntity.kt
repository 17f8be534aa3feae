/*
 * Names one offered payment way with an integer type that defaults to 0.
 */
package com.lanlaria.ordercenter.entity

import java.io.Serializable

data class PayWayEntity(
    val name: String?,
    val type: Int = 0
) : Serializable
