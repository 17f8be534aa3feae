/*
 * Parcelable pairing of a Goods list with one StoreEntity.
 */
package com.lanlaria.mxpresso.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConsigneeEntity(
        val goodsList: List<Goods>,
        val storeEntity: StoreEntity
) : Parcelable
