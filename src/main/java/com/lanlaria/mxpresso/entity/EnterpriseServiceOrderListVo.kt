/*
 * Holds one page of enterprise service orders plus its has_more value; both fields may be null.
 */
package com.lanlaria.mxpresso.entity

class EnterpriseServiceOrderListVo constructor(
        val has_more: Int? = 0,
        val list: List<EnterpriseServiceOrderListEntity>? = ArrayList()
)
