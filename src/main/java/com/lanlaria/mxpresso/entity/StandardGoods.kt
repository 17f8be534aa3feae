/*
 * Holds one goods item as strings and is Serializable, so it can be serialized whole.
 */
package com.lanlaria.mxpresso.entity

import java.io.Serializable

class StandardGoods(
    val id: String,
    val price: String,
    val cover: String,
    val name: String,
    val intro: String,
    val base_attr_ids: String
) : Serializable {
}
