/*
 * Holds a visitor's name, mobile, image URL, location description and aim description, all
 * defaulting to empty strings.
 */
package com.lanlaria.base.entity

class VisitorInfoEntity(
    val name: String = "",
    val mobile: String = "",
    val member_image_url: String = "",
    val member_location_desc : String = "",
    val aim_desc :String = "",
) {
}
