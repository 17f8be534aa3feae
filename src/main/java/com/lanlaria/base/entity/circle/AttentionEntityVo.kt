/*
 * Serializable page of AttentionEntity items plus a has_more Int, and both can be reassigned.
 */
package com.lanlaria.base.entity.circle

import java.io.Serializable

class AttentionEntityVo(var has_more:Int = 0,var list:MutableList<AttentionEntity> = ArrayList()):Serializable {


}
