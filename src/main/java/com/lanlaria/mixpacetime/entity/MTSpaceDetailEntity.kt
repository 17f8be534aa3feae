/*
 * Space detail data: text and HTML content, address text and image, and a list of ExclusiveTypes
 * entries.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

/**
 * Latitude and longitude default to 0.0 when not supplied.
 */
class MTSpaceDetailEntity(
    var exclusive_text: String = "",
    var space_text: String = "",
    var space_html: String = "",
    var space_address_text: String = "",
    var space_address: String = "",
    var address_img_url: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    val exclusive_types: MutableList<ExclusiveTypes> = mutableListOf()
): Serializable
