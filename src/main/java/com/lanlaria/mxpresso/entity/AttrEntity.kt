/*
 * Parcelable id-and-name pair, defaulting to zero and an empty string.
 */
package com.lanlaria.mxpresso.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttrEntity(
        val id: Int = 0,
        val name: String = ""
) : Parcelable
