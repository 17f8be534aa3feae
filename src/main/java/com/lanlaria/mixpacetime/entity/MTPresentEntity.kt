/*
 * Wraps a single read-only info string that defaults to empty.
 */
package com.lanlaria.mixpacetime.entity

class MTPresentEntity(
    val info: String = ""
)
