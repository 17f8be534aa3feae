package com.lanlaria.mxpresso.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 门店信息
 * @property space_id String?
 * @property space_name String?
 * @property name String?
 * @property id String?
 * @property request Boolean
 * @property is_moon Boolean
 * @property address String?
 * @constructor
 */
@Parcelize
data class StoreEntity(
    val space_id:String? = "",
    val space_name:String? = "",
    val name:String? = "",
    var id:String? = "",
    val request:Boolean = true,
    val is_moon:Boolean = false,
    val address:String? = "",
    val is_opening:Int = 1, //是否营业
    val is_opening_message: String = "", //是否营业 不营业提示语
    val other:String? = "喝点什么？"
):Parcelable
