/*
 * Ticket selection data for one activity: times, address, price strings, ids, coupon count and a
 * TicketGoods list. Only price and showCoupon can be reassigned after construction.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTSelectTicketEntity(
    val activity_id: String = "",
    val title: String = "",
    val poster: String = "",
    val share_poster: String = "",
    val start_time: String = "",
    val end_time: String = "",
    val address: String = "",
    val activity_price: String = "",
    //当前选票信息价格
    var price: String = "",
    val goods_id: String = "",
    val account_id: String = "",
    val order_code: String = "",
    val coupon_count: Int = 0,
    //ui 控制 券小红点功能
    var showCoupon: Boolean = false,
    val goods_list: MutableList<TicketGoods> = mutableListOf()
): Serializable
