/*
 * The same 1 and 2 integer codes, kept in the type field.
 */
package com.lanlaria.mixpacetime.entity

enum class MtOrderStatus(val type:Int) {
    UNPAY(1),//未付款
    PAYED(2);//已付款
}
