package com.lanlaria.mxpresso.entity

/**
 * 提交订单商品
 */
class SubmitOrderGoodsEntity(
    val goods_id: String,
    val goods_num: Int
)
