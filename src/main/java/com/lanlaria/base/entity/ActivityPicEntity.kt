/*
 * Wraps one activity picture as a single image string field.
 */
package com.lanlaria.base.entity

data class ActivityPicEntity (
    val image: String = "",
)
