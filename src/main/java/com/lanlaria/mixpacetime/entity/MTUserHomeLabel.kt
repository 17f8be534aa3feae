/*
 * One label's text; both user home classes hold lists of these.
 */
package com.lanlaria.mixpacetime.entity

class MTUserHomeLabel(
    val text: String = ""
)
