/*
 * Mutable Parcelable form of one enterprise service, as fetchEnterpriseServiceDetail returns it
 * and EnterpriseServiceEntity lists it; every field defaults to zero or empty.
 */
package com.lanlaria.mxpresso.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnterpriseEntity(
        var id: Int = 0,
        var simple_name: String = "",
        var logo: String = "",
        var service_content: String = "",
        var desc: String = "",
        var type_id: Int = 0,
        var type_name: String = "",
        var official_tel: String = ""
) : Parcelable
