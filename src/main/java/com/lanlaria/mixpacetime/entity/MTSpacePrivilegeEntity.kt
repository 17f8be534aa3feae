/*
 * As a data class, equality compares id, title and poster.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

data class MTSpacePrivilegeEntity(
    var id: String="",
    var title: String="",
    var poster: String=""
) : Serializable
