package com.lanlaria.mxpresso.entity

//快递列表
data class ExpressListEntity(
        val id: String = "",
        val number: String = "",
        val member_name: String = "",
        val space_name: String = "",
        val receive_time: String = ""
)
