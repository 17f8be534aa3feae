/*
 * Holds a system message's title, content and datetime text, each defaulting to empty.
 */
package com.lanlaria.imcenter.entity

class SystemMessage(
        val title: String = "",
        val content: String = "",
        val datetime: String = ""
)
