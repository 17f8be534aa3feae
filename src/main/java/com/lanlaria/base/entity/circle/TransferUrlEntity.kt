/*
 * Holds an icon URL and a subtitle, both empty strings by default.
 */
package com.lanlaria.base.entity.circle

class TransferUrlEntity(
    val icon_url: String = "",//跳转图标
    val sub_title : String = ""//跳转标题
)
