package com.lanlaria.base.entity.store

/**
 * @method描述 企业服务
 */
class EnterpriseServiceVo(val has_more: Int = 0, val list: MutableList<EnterpriseServiceEntity> = mutableListOf())
