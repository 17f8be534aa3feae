/*
 * Holds one location result: coordinates, address parts and a message with an error flag.
 */
package com.lanlaria.base.entity.lbs

/**
 * Every field is nullable, and the defaults give an empty result with error set to true.
 */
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
