/*
 * Plain ticket goods record: the two flags are 0/1 ints, and price stays a string.
 */
package com.lanlaria.mixpacetime.entity

class TicketGoods(
        val goods_id:Int=0,
        val name:String="",
        val desc:String="",
        val is_free:Int=0,//0不是 1是
        val is_need_check:Int=0,//0不是 1是
        val price:String=""
)
