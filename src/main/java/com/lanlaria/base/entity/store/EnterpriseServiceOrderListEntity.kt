package com.lanlaria.base.entity.store

import com.lanlaria.base.entity.order.OrderGoodsEntity

/**
 * @description: 企业服务订单
 */
class EnterpriseServiceOrderListEntity(val order_code: String,
                                       val status: Int,
                                       val status_name: String,
                                       val pay_price: String,
                                       val created_at: String,
                                       val store_id: String,
                                       val total_goods_num: Int,
                                       val order_goods: MutableList<OrderGoodsEntity>? = mutableListOf())
