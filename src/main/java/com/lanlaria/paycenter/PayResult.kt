/*
 * Immutable holder telling callers whether a payment succeeded.
 */
package com.lanlaria.paycenter

class PayResult {
    val success: Boolean

    constructor(success: Boolean) {
        this.success = success
    }
}
