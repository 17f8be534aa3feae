/*
 * Holds four read-only strings, each empty by default.
 */
package com.lanlaria.mixpacetime.entity

class InviteSuperInfoEntity(
        val title: String = "",
        val img: String = "",
        val invite_title: String = "",
        val type_desc: String = ""
)
