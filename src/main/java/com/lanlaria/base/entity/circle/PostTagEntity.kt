/*
 * Groups MTText entries under one title, and both default to empty.
 */
package com.lanlaria.base.entity.circle

import com.lanlaria.mixpacetime.entity.MTText
import java.util.ArrayList

class PostTagEntity(
    val title: String = "",
    val list: List<MTText> = ArrayList()
)
