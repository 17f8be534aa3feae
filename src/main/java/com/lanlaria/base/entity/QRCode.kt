/*
 * Lists three QR code kinds, each carrying a fixed integer code.
 */
package com.lanlaria.base.entity

 enum class QRCode(val code:Int) {
    PRINT(1),
    SYS(2),
    EXPRESS(3),
}
