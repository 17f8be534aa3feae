/*
 * Holds a fixed set of title and description strings plus lists of PrivilegeEntity and
 * MTUserEntity items. It implements Serializable so a whole instance can go through Java
 * serialization.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument call gives empty strings and empty lists. Being
 * a plain class, it has no generated equals or copy. list_1 is the only mutable list.
 */
class MTMemberUserPrivilegeEntity (
    val big_title_1: String = "",
    val big_title_2: String = "",
    val big_title_3: String = "",
    val small_title_1: String = "",
    val small_title_desc_1: String = "",
    val small_title_2: String = "",
    val small_title_desc_2: String = "",
    val small_title_3: String = "",
    val small_title_desc_3: String = "",
    val small_title_4: String = "",
    val small_title_4_1: String = "",
    val small_title_4_2: String = "",
    val small_title_4_3: String = "",
    val how_to_be: String = "",
    val list_how_to_be: List<PrivilegeEntity> = arrayListOf(),
    val list_1: MutableList<MTUserEntity> = arrayListOf(),
    val list_2: List<PrivilegeEntity> = arrayListOf(),
    val small_list_1: List<PrivilegeEntity> = arrayListOf(),
    val small_list_1_ico: List<PrivilegeEntity> = arrayListOf(),
    val small_list_2: List<PrivilegeEntity> = arrayListOf(),
    val small_list_3: List<PrivilegeEntity> = arrayListOf(),
    val small_list_4_1: List<PrivilegeEntity> = arrayListOf(),
    val small_list_4_2: List<PrivilegeEntity> = arrayListOf(),
    val small_list_4_3: List<PrivilegeEntity> = arrayListOf()
) : Serializable
