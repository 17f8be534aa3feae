/*
 * Wraps one page of feed items together with a has-more flag and a timestamp.
 */
package com.lanlaria.base.entity.circle

import java.io.Serializable
import java.util.ArrayList

class DynamicEntityVo : Serializable {
    var circle_latest_post_timestamps: Long = 0
    var has_more: Int = 0
    var list: List<DynamicEntity> = ArrayList()
}
