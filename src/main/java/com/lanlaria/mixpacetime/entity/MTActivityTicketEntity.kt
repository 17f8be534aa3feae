package com.lanlaria.mixpacetime.entity

/**
 * Flags has_pic and has_ticket use 0 for no and 1 for yes; status_desc is the text shown for
 * status.
 */
class MTActivityTicketEntity(
        var order_code:String="",
        var activity_id:String="",
        var title:String="",//标题
        var status:Int=0,//状态
        var has_pic:Int=0,//是否有图集 0=否，1=是
        var has_ticket:Int=0,//是否有报名入场券 0=否，1=是
        var status_desc:String="",//状态描述
        var poster:String="",//封面图
        var start_time:String="",//活动开始时间
        var end_time:String="",//活动结束时间
        var address:String="",//地址
        var activity_price:String="",//活动价格
        var url:String=""
)
