/*
 * Wraps a list of uploaded image entries, each holding one url.
 */
package com.lanlaria.base.entity

class UploadImageEntityVO(
    val list: List<UploadImageEntity>
)
