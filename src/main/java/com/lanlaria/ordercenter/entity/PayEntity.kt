/*
 * Holds the fields needed to launch a payment and passes them between Android components as a
 * Parcelable.
 */
package com.lanlaria.ordercenter.entity

import android.os.Parcel
import android.os.Parcelable

data class PayEntity(
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    val sign: String = "",
    val alipay: String = ""
) : Parcelable {
    /**
     * Reads the seven strings in the same order writeToParcel writes them; a null read becomes an
     * empty string so the properties stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * PayEntityVo calls this to write these fields inline, so reordering here also breaks its
     * parcel reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appid)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(noncestr)
        parcel.writeString(timestamp)
        parcel.writeString(sign)
        parcel.writeString(alipay)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<PayEntity> {
        override fun createFromParcel(parcel: Parcel): PayEntity {
            return PayEntity(parcel)
        }

        override fun newArray(size: Int): Array<PayEntity?> {
            return arrayOfNulls(size)
        }
    }

}
