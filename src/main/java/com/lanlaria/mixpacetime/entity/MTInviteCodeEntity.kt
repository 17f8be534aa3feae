/*
 * Holds one invite code with its image, title, status number and descriptions, plus wx-prefixed
 * title, path, description and thumbData strings.
 */
package com.lanlaria.mixpacetime.entity

/**
 * Unlike its data class neighbours, equality here is by reference and no copy exists.
 */
class MTInviteCodeEntity(
    val id: String = "",
    val invite_code:String = "",
    val img: String = "",
    val title: String = "",
    val status: Int = 0,
    val status_desc: String = "",
    val type_desc: String = "",
    val wx_title: String = "",
    val wx_path: String = "",
    val wx_description: String = "",
    val wx_thumbData: String = ""
)
