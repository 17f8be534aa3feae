/*
 * Holds one page of enterprise services plus has_more; both fields are non-null, with defaults.
 */
package com.lanlaria.mxpresso.entity

class EnterpriseServiceVo constructor(
        val has_more : Int = 0,
        val list : List<EnterpriseServiceEntity> = ArrayList()

)
