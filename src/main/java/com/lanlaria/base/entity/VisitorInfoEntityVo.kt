/*
 * Wraps one VisitorInfoEntity with its lock access list; any omitted field defaults to zero or
 * empty.
 */
package com.lanlaria.base.entity

class VisitorInfoEntityVo(val visitor_info: VisitorInfoEntity,val is_open_auth:Int = 0,val date_desc: String = "",val access_list: MutableList<VisitorLockEntity> = mutableListOf())
