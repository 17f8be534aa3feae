package com.lanlaria.base.entity.store

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @方法描述 企业服务商品
 */
@Parcelize
data class EnterpriseServiceGoodsEntity(
        val id: Int = 0,
        val name: String = "",
        val price: String = "",
        val cover: String = "",
        val intro: String = "",
        val rich_text: String = ""
) : Parcelable
