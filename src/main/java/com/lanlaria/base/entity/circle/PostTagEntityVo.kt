/*
 * Wraps the list of tag groups, which is empty when none is given.
 */
package com.lanlaria.base.entity.circle

import java.util.ArrayList

class PostTagEntityVo(
    val tag_list: List<PostTagEntity> = ArrayList()
)
