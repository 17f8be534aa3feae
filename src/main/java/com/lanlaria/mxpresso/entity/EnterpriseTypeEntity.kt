package com.lanlaria.mxpresso.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//企业服务分类
@Parcelize
data class EnterpriseTypeEntity(
        var type_id: Int = 0,
        var type_name: String = ""

) : Parcelable
