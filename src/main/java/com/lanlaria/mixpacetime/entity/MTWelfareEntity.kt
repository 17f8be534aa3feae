/*
 * Mutable, Serializable summary of one welfare item: image, titles, id and detail_url.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTWelfareEntity(
    var img: String = "",
    var title: String = "",
    var id: Int = 0,
    var small_title: String = "",
    var detail_url: String = ""
) : Serializable
