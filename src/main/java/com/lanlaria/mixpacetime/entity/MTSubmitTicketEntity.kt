/*
 * Activity id, URL, order code and an Int is_need_ticket, all immutable.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTSubmitTicketEntity(
    val activity_id: String = "",
    val url: String = "",
    val order_code: String ="",
    val is_need_ticket:Int = 0
): Serializable
