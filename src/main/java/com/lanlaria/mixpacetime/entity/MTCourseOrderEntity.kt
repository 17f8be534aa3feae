package com.lanlaria.mixpacetime.entity

import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor. Serializable lets
 * the whole order be passed between screens; renaming a field changes its serialized form, and the
 * snake_case names likely mirror server keys.
 */
data class MTCourseOrderEntity(
    var order_id: String = "",//订单id
    var order_code: String = "",//订单编号
    var order_type: String = "",//订单类型
    var goods_id: String = "",//商品id
    var goods_type: String = "",//商品类型
    var status: Int = 0,//订单状态
    var status_name: String = "",//订单状态说明
    var course_img: String = "",//图片
    var rice_num: String = "",
    var order_total_price: String = "",//预订总金额(元)
    var order_pay_price: String = "",//实付金额
    var created_at: String = "",//下单时间
    var activity_time: String = "",//上课时间(前)
    var activity_time_count: String = "",//上课时间(后)
    var activity_address: String = "",//活动地点
    var has_use_coupon: Int = 0,//是否使用优惠券
    var coupon_text: String = "",//优惠券减免
    var coupon_cost_desc: String = "",//优惠券文案
    var coupon_price: String = "",//优惠券金额
    var pay_type_name: String = "",//支付方式
    var pay_price: String = "",//实付金额
    var pay_way_name: String = "",//支付方式名称
    var pay_type: Int = 0//支付方式
) : Serializable
