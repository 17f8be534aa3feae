/*
 * Holds one goods attribute with an optional chosen value and a list of child options, and writes
 * it to an Android Parcel. The secondary constructor must read fields in exactly the order
 * writeToParcel writes them: two strings, then a presence int and an optional AttrEntity, then a
 * count and that many children.
 */
package com.lanlaria.mxpresso.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GoodsAttrEntity(
    val attr_id: String = "",
    val attr_name: String = "",
    var goods_attr: AttrEntity? = null,
    val children: List<AttrEntity> = arrayListOf()
) : Parcelable {
    /**
     * Rebuilds the object from a parcel: a zero flag gives a null goods_attr, and a count of zero
     * gives an empty list.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readInt().let { if (it != 0) parcelableCreator<AttrEntity>().createFromParcel(source) as AttrEntity else null },
        source.readInt().let { size ->
            ArrayList<AttrEntity>(size).apply {
                repeat(size) { add(parcelableCreator<AttrEntity>().createFromParcel(source) as AttrEntity) }
            }
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(attr_id)
        writeString(attr_name)
        // presence flag precedes the optional attribute
        if (goods_attr != null) {
            writeInt(1)
            goods_attr?.writeToParcel(this, 0)
        }else{
            writeInt(0)
        }
        // The size goes first so that the reader knows how many children to create.
        writeInt(children.size)
        for (child in children) {
            child.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAttrEntity> = object : Parcelable.Creator<GoodsAttrEntity> {
            override fun createFromParcel(source: Parcel): GoodsAttrEntity = GoodsAttrEntity(source)
            override fun newArray(size: Int): Array<GoodsAttrEntity?> = arrayOfNulls(size)
        }
    }
}
