/*
 * Holds the single URL string of an uploaded image as data.
 */
package com.lanlaria.teamcenter.entity

data class UploadImageEntity(
        val url: String
)
