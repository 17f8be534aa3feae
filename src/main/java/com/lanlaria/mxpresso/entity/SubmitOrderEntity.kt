package com.lanlaria.mxpresso.entity

/**
 * 提交订单接口
 */
data class SubmitOrderEntity(
    val delivery_way: Int,
    val space_id: String,
    val store_id: String,
    val delivery_address: String,
    val consignee_name: String,
    val consignee_tel: String,
    val remark: String,
    val goods_list: List<SubmitOrderGoodsEntity>
)
