package com.lanlaria.base.entity.store

/**
 * @description: 企业服务商品列表
 */
class EnterpriseServiceGoodsVo(val has_more: Int = 0, val list: MutableList<EnterpriseServiceGoodsEntity> = mutableListOf())
