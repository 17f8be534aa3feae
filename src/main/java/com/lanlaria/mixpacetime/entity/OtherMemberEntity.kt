/*
 * Data class pairing a title with a mutable MTUserEntity list, both defaulting empty.
 */
package com.lanlaria.mixpacetime.entity

data class OtherMemberEntity(
    val title:String="",
    val list:MutableList<MTUserEntity> = mutableListOf()
)
