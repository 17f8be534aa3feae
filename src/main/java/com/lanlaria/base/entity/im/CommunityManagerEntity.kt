/*
 * Data class of five required String fields, and equality compares all five.
 */
package com.lanlaria.base.entity.im

data class CommunityManagerEntity(
    val name: String,
    val role_name: String,
    val portrait: String,
    val accid: String,
    val user_id:String
)
