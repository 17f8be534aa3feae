/*
 * Holds a list of activity orders and an integer has_more flag; both default to empty or zero when
 * not supplied.
 */
package com.lanlaria.android.lanlaria.entity

class ActivityEntityVo(val has_more: Int = 0,
                       val list: List<ActivityOrderEntity> = mutableListOf())
