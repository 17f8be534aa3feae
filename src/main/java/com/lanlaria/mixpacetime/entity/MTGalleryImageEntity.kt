/*
 * Describes one gallery image: its width, height and image string.
 */
package com.lanlaria.mixpacetime.entity

data class MTGalleryImageEntity(
    var width: Int = 0,
    var height: Int = 0,
    val image: String = ""
)
