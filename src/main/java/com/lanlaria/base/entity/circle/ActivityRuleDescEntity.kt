/*
 * Rule text with styling; color defaults to a hex string and color_list to an empty list.
 */
package com.lanlaria.base.entity.circle

class ActivityRuleDescEntity(
    val text :String = "",
    val color : String = "#D29F46",
    val color_list : MutableList<String> = arrayListOf()
)
