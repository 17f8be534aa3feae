/*
 * Serializable order detail record carrying status text, button and coupon flags, price strings,
 * booking and lock times, the ordering member, meeting invite state and a share QR code string.
 */
package com.lanlaria.ordercenter.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable {

    public String order_total_hours;
    public String status_name;
    public String status_desc;
    public String order_to_pay_desc;
    public String order_to_cancel_desc;
    public int button_status;  //按钮状态
    public String coupon_price;
    public String coupon_cost_desc;
    public String created_at;
    public int has_use_coupon;  //是否使用优惠券
    public String order_code;
    public String order_total_price;  //总计费用
    public String deduction;  //抵扣
    public String order_pay_price;  //实需费用
    public String order_create;
    public String order_date;
    public String order_start;
    public String order_end;
    public String pay_way;
    public String pay_type_name;
    public String coupon_text;  //优惠券提示
    public String goods_type;  //订单类型
    public String order_lock_start_time;
    public String order_lock_end_time;

    /**
     * Maps the JSON key order_member_info onto this camel-case field when Gson reads or writes it.
     */
    @SerializedName("order_member_info")
    public OrderMemberInfo orderMemberInfo;
    public String share_qr_code;  //分享二维码
    public MeetingMembers order_meeting_members; // 会议邀请人状态
    /**
     * Transient, so both Java serialization and Gson skip these bitmaps; they have to be filled in
     * after the record is read.
     */
    public transient Bitmap btmImg;  //图片
    public transient Bitmap btmEwm;  //分享二维码图片
}
