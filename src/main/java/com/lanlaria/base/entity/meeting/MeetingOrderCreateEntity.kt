/*
 * Holds the id and code of one meeting order; both are required and reassignable.
 */
package com.lanlaria.base.entity.meeting

data class MeetingOrderCreateEntity(
        var order_id: String,
        var order_code: String
)
