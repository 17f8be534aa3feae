/*
 * Wraps a single string and implements Serializable, so Java serialization can write it.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTText(
    val text: String = ""
) : Serializable
