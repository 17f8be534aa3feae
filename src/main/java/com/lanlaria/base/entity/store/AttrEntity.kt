package com.lanlaria.base.entity.store

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @方法描述 属性
 */
@Parcelize
data class AttrEntity(val id: Int = 0, val name: String = "") : Parcelable
