package com.lanlaria.base.entity.store

/**
 * @description: 企业服务订单列表
 */
class EnterpriseServiceOrderListVo(val has_more: Int? = 0, val list: MutableList<EnterpriseServiceOrderListEntity>? = mutableListOf())
