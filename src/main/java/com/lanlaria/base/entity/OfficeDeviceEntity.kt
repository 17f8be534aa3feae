package com.lanlaria.base.entity

/**
 * Both fields are nullable with empty defaults, so callers must still handle null.
 */
data class OfficeDeviceEntity(
    val id:String? = "",
    val text:String? = "",
)
