/*
 * Pairs label text with an integer type and implements Serializable so instances can be
 * serialized.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTLabelString(val label: String, val type: Int) : Serializable
