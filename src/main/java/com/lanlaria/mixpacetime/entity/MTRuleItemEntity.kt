/*
 * One rule row: a name plus description and border strings.
 */
package com.lanlaria.mixpacetime.entity

class MTRuleItemEntity(
    val name: String = "",
    val name_desc: String = "",
    val name_border: String = ""
)
