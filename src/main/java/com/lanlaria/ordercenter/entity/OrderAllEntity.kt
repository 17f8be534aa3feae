package com.lanlaria.ordercenter.entity

/**
 * 订单中心-订单所有类型列表实体
 */
class OrderAllEntity(
    var title: String,//全部 会议室 耗材
    var myOrderType: OrderType,//订单类型 全部 会议室预定 耗材 工位
    val order_id: String = "",//订单id
    val order_code: String = "",//订单编号
    val order_type: String = "", //订单类型
    val goods_type: String = "",
    val status: Int = 0,//状态码
    val rice_num: Int = 0,//饭票数
    val has_use_coupon: Int = 0,//是否使用优惠券
    val pay_way_name: String = "--",//支付方式 微信 支付宝
    val pay_type_name: String = "--",
    var status_name: String = "",//状态名称
    val order_total_price: String = "" ,//订单总价
    val coupon_cost_desc: String = "",//优惠券描述
    val coupon_text: String = "",
    val coupon_price: String = "",
    val order_pay_price: String = "",
    val created_at: String = "",
    val status_desc: String = "",
    val pay_price: String,//订单支付金额
    val store_id: String,
    val total_goods_num: Int,//物品个数
    val order_goods: List<OrderGoodsEntity>? = ArrayList(),
    val has_print: Int = 0,//打印标识
    val printer_name: String = "",//打印机名称
    val file_name: String = "",
    val space_name: String = "",
    val printer_address: String = "",
    val pay_type: Int = 0,
    val total_page: Int = 0,//打印的页数
    val total_count_str: String = "",
    val print_files: List<PrintFile> = ArrayList(),//打印文件列表
    val order_info: OrderListEntity? = null,//订单详情里面的
    val office_info: OfficeInfoEntity? = null,
    val goods_id: Int = 0,
    val goods_name: String = "",
    val goods_intro: String = "",
    val total_price: String = "",
    var itemList: List<String> = ArrayList(),
) {

    // Returns the goods_name of the first order_goods entry, or an empty string when order_goods
    // is null or has no entries. Later entries are ignored, so an order with two goods lines shows
    // only the first line's name.
    fun getGoodName(): String {
        // isNullOrEmpty smart-casts order_goods to non-null inside this branch, so the index below
        // needs no null check. Testing for emptiness first also keeps index 0 from throwing on an
        // empty list.
        return if (!order_goods.isNullOrEmpty()) {
            // goods_name is declared as a non-null String, so this branch yields a String as
            // declared.
            order_goods[0].goods_name
        } else ""
    }
}
