/*
 * Bundles an activity's identifiers and texts with a mutable, initially empty list of gallery
 * images.
 */
package com.lanlaria.mixpacetime.entity

data class MTGalleryImageEntityVO(
    var activity_id: Int = 0,
    var hot_num: Int = 0,
    val title: String = "",
    val wx_share_subtitle: String = "",
    val pic: MutableList<MTGalleryImageEntity> = mutableListOf()
)
