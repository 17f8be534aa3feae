/*
 * Pairs a list of NewsEntity items with an integer has_more value, serializable.
 */
package com.lanlaria.mixpacetime.entity

import com.lanlaria.base.entity.NewsEntity
import java.io.Serializable

data class MTNewsEntityVo(
    val has_more: Int = 0,
    val list: List<NewsEntity>
) : Serializable
