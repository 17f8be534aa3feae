/*
 * Holds one uploaded image's url, an empty string by default.
 */
package com.lanlaria.base.entity

class UploadImageEntity(
    val url: String = ""
)
