/*
 * Serializable id and text pair; both nullable, defaulting to empty strings.
 */
package com.lanlaria.ordercenter.entity

import java.io.Serializable

data class OfficeDeviceEntity(val id: String? = "", val text: String? = "") : Serializable
