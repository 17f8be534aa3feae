/*
 * Groups EnterpriseEntity items under one type_id and type_name in a mutable list.
 */
package com.lanlaria.mxpresso.entity

data class EnterpriseServiceEntity(
        val type_id: Int = 0,
        val type_name: String = "",
        var list: MutableList<EnterpriseEntity> = mutableListOf()
)
