/*
 * Holds the full detail of one order in constructor properties: store and delivery data,
 * consignee, prices and coupon, status, the booked date and time window, the goods lines as
 * OrderGoodsEntity, and member data from OrderMemberInfo and MeetingMembers.
 */
package com.lanlaria.base.entity.order

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.lanlaria.base.entity.meeting.MeetingMembers

class OrderDetailEntity constructor(
    val is_coffee: Int = 0,
    val order_title: String,
    val store_name: String,
    val delivery_way_name: String,
    val delivery_way: Int,
    val delivery_address: String,
    val delivery_space_name: String,
    val consignee_tel: String,
    val consignee_name: String,
    val order_code: String,
    val total_price: String,
    val created_at: String,
    val delivery_time: String,
    val pay_type_name: String,
    val pay_way_name: String,
    val remark: String,
    val has_use_coupon: Int = 0,
    val coupon_price: String = "",
    val coupon_cost_desc: String = "",
    val coupon_text: String = "",
    val status: Int,
    val status_name: String,
    val order_date: String?,
    val order_start: String?,
    val order_end: String?,
    val order_lock_start_time: String?,
    val order_lock_end_time: String?,
    var btmImg: Bitmap?,
    var btmEwm: Bitmap?,
    val order_goods: MutableList<OrderGoodsEntity>? = mutableListOf(),
    @SerializedName("order_member_info")
    val orderMemberInfo: OrderMemberInfo?,
    val order_meeting_members: MeetingMembers?,
    var order_total_hours: String?,
    var status_desc: String?,
    var goods_type: String?,
    var order_total_price: String?,
    var order_pay_price: String?,
    var order_to_pay_desc: String?,
    var order_to_cancel_desc: String?,
    var order_create: String?, // 下单时间
    var pay_way: String?,
    var deduction: String?, // 支付抵扣
    var share_qr_code: String?,
    var button_status: Int = 0
)
