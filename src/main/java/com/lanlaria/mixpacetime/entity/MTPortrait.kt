/*
 * Wraps a single URL string, empty unless set at construction.
 */
package com.lanlaria.mixpacetime.entity

class MTPortrait(
    val url: String = ""
)
