/*
 * A portrait, nickname and agreement URL together with a list of MTPayItemEntity.
 */
package com.lanlaria.mixpacetime.entity

class MTPayItemEntityVO(
    val portrait: String = "",
    val nickname: String = "",
    val agreement_url: String = "",
    val list: MutableList<MTPayItemEntity> = mutableListOf()
)
