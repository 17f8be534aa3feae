package com.lanlaria.base.entity.store

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description: 申请入驻 服务信息
 */
@Parcelize
data class EnterpriseTypeEntity(var type_id: Int = 0/*服务分类id*/, var type_name: String = "")//服务名字
    : Parcelable
