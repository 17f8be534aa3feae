/*
 * Maps each delivery choice to an integer status: SELF is 2, DELIVERY 1.
 */
package com.lanlaria.mxpresso.entity

enum class DeliveryWayEnum(val status: Int) {
    SELF(2), DELIVERY(1)
}
