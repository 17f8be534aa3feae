/*
 * Wraps a PayEntity with its pay way code and name, parceled as one flat record.
 */
package com.lanlaria.ordercenter.entity

import android.os.Parcel
import android.os.Parcelable

data class PayEntityVo(
        val pay_way: Int = 1,
        val pay_way_name: String = "",
        val data: PayEntity
) : Parcelable {
    /**
     * Reads in a fixed order: the int, then the name, then PayEntity's seven strings through its
     * parcel constructor, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            PayEntity(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pay_way)
        parcel.writeString(pay_way_name)
        // Writes the nested fields inline rather than as a nested Parcelable, which the parcel
        // constructor relies on.
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayEntityVo> {
        override fun createFromParcel(parcel: Parcel): PayEntityVo {
            return PayEntityVo(parcel)
        }

        override fun newArray(size: Int): Array<PayEntityVo?> {
            return arrayOfNulls(size)
        }
    }

}
