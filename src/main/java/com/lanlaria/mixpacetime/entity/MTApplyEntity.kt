package com.lanlaria.mixpacetime.entity

import java.io.Serializable

/**
 * 数据实体
 */
class MTApplyEntity(
        val skills: List<MTText> = arrayListOf(),
        val interests: List<MTText> = arrayListOf(),
        val position: List<MTText> = arrayListOf(),
        val income: List<MTText> = arrayListOf(),
        val personality: List<MTText> = arrayListOf()
) : Serializable
