/*
 * Holds a space's store flags and messages; store is nullable yet has no default, so callers must
 * pass it.
 */
package com.lanlaria.mxpresso.entity

data class SpaceStoreEntity(
    val is_has_store: Int = 0,
    val is_opening: Int = 0,
    val store_message: String = "",
    val other_message: String = "",
    val space_name: String = "",
    val is_opening_message: String = "",
    val store: StoreEntity?
)
