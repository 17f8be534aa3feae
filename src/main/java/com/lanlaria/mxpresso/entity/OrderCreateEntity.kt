/*
 * Wraps a single order_code string, which may be null.
 */
package com.lanlaria.mxpresso.entity

class OrderCreateEntity(
    val order_code: String?
)
