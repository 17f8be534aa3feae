/*
 * Describes one user entry; Gson's SerializedName reads the JSON keys nickname, portrait and
 * position into name, poster and info.
 */
package com.lanlaria.mixpacetime.entity

import com.google.gson.annotations.SerializedName

class MTUserEntity(
    val member_id: String = "",
    @SerializedName("nickname")
    val name: String = "",
    @SerializedName("portrait")
    val poster: String = "",
    @SerializedName("position")
    val info: String = "",
    val position_desc: String = "",
    val isMore: Boolean = false

)
