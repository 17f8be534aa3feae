package com.lanlaria.base.entity.store

import com.google.gson.annotations.SerializedName

/**
 * @method描述 企业服务分类
 */
data class EnterpriseServiceEntity(
        @SerializedName(value = "id") val type_id: Int = 0,
        @SerializedName(value = "name") val type_name: String = ""
)
