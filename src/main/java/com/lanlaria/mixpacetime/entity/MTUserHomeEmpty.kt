/*
 * Carries only a text string, which defaults to empty when not supplied.
 */
package com.lanlaria.mixpacetime.entity

class MTUserHomeEmpty(
    val text: String = ""
)
