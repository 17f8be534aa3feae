/*
 * Serializable text and image fields whose info_list holds further PrivilegeEntity items, so
 * instances can nest.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class PrivilegeEntity(
    val img:String="",
    val text: String="",
    val text_small: String="",
    val name:String="",
    val name_desc:String="",
    val author:String="",
    val info_list:MutableList<PrivilegeEntity> =mutableListOf()
): Serializable
