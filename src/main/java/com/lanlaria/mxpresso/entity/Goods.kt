package com.lanlaria.mxpresso.entity

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize

/**
 * 商品实体类
 * @param id        商品id
 * @param cover     商品缩略图
 * @param name      商品名称
 * @param intro     商品简介
 * @param remark    备注
 * @param curAttr   选择规格
 */
@Parcelize
data class Goods(
        val id: String,
        val cover: String,
        val name: String,
        val intro: String = "",
        var remark: String? = "",
        var curAttr: MutableList<Int>? = ArrayList(),
        var buyQuantity: Int = 0,
        val min_price: String = "",
        var car_id: String = "",
        var car_price: String = "",
        val goods_attr: MutableList<GoodsAttrEntity>? = null
        ): Parcelable {

    // 只比较商品id和备注
    fun equals(goods: Goods): Boolean {
        // This overloads equals rather than overriding it, so the data class equals and hashCode
        // still compare every field; only this call ignores curAttr and quantity. TextUtils.equals
        // treats two null remarks as equal.
        return TextUtils.equals(goods.id, id) && TextUtils.equals(goods.remark, remark)
    }
}
