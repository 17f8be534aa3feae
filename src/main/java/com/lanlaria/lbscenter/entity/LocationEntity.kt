/*
 * Holds one location result. Every field is nullable with a default, and LocationService leaves
 * name at its default.
 */
package com.lanlaria.lbscenter.entity

data class LocationEntity(
    val msg: String? = "",
    val error: Boolean? = true,
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0,
    val country: String? = "",
    val city: String? = "",
    val district: String? = "",
    val street: String? = "",
    val address: String? = "",
    val name: String? = ""
)
