/*
 * Two constants, each carrying its integer code in type: 1 and 2.
 */
package com.lanlaria.mixpacetime.entity

enum class MtActivityTicketStatus(val type:Int) {
    UNPAY(1),//未付款
    PAYED(2);//已付款
}
