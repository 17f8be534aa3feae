/*
 * One page of activity tickets: has_more defaults to 0 and the list starts empty.
 */
package com.lanlaria.mixpacetime.entity

class MTActivityTicketEntityVO(
    val has_more: Int = 0,
    val list: List<MTActivityTicketEntity> = arrayListOf()
)
