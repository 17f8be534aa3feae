/*
 * Pairs a nullable list of print order entries with a has_more Int.
 */
package com.lanlaria.mxpresso.entity

class PrintOrderDetailListEntityVo(
    val has_more: Int? = 0,
    val list: MutableList<PrintOrderDetailListEntity>? = mutableListOf()
)
