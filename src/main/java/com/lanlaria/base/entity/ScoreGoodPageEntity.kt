/*
 * Holds one page of PointItem entries; has_more is 1 when more exist and 0 when none do.
 */
package com.lanlaria.base.entity

class ScoreGoodPageEntity(
    val has_more :Int = 0,//1 有 0 无
    val list:MutableList<PointItem> = mutableListOf()
)
