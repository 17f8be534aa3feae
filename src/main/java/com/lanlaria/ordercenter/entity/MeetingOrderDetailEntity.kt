/*
 * Groups one order's detail record with its office record.
 */
package com.lanlaria.ordercenter.entity

data class MeetingOrderDetailEntity(
    val order_info: OrderDetailEntity,
    val office_info: OfficeInfoEntity
)
