/*
 * Immutable data class pairing an integer type with a text label.
 */
package com.lanlaria.mixpacetime.entity

data class MTTabs(
    val type: Int = 0,
    val text: String = ""
)
