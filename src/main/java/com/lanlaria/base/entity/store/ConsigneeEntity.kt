package com.lanlaria.base.entity.store

import com.lanlaria.mxpresso.entity.Goods
import com.lanlaria.mxpresso.entity.StoreEntity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @方法描述 多规格 已选规格信息
 */
@Parcelize
data class ConsigneeEntity(
        val goodsList: MutableList<Goods>,
        val storeEntity: StoreEntity
) : Parcelable
