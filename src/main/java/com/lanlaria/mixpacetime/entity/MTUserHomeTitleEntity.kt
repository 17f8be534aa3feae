/*
 * Left and right strings plus hasMore; only rightString has a non-empty default.
 */
package com.lanlaria.mixpacetime.entity

class MTUserHomeTitleEntity(
        val leftString: String = "",
        val rightString: String = "更多",
        val hasMore: Boolean = false
)
