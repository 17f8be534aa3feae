/*
 * Pairs a course list with an Int has_more flag; list is required.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

data class MTCourseEntityVo(
    val has_more: Int = 0,
    val list: List<MTCourseEntity>
): Serializable
