/*
 * Wraps one page of OrderDetailListEntity rows with a has_more flag.
 */
package com.lanlaria.base.entity.order

class OrderDetailListEntityVo constructor(
        val has_more: Int? = 0,
        val list: MutableList<OrderDetailListEntity>? = mutableListOf()
)
