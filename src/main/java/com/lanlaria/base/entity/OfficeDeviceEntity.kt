/*
 * Pairs a serializable id with its text; both are nullable but default to empty strings.
 */
package com.lanlaria.base.entity

import java.io.Serializable

data class OfficeDeviceEntity(
    val id:String? = "",
    val text:String? = "",
) : Serializable
