/*
 * Describes one community manager: name, role name, portrait, accid and user id, all required
 * strings.
 */
package com.lanlaria.imcenter.entity

data class CommunityManagerEntity(
        val name: String,
        val role_name: String,
        val portrait: String,
        val accid: String,
        val user_id: String)
