/*
 * Pairs each store order payment state with the integer status code it carries.
 */
package com.lanlaria.mxpresso.entity

 enum class StoreOrderStatusEnum(val status: Int){
    /**
     * 已支付
     */
    PAYED(2),
    /**
     * 待支付
     */
    GO_PAY(1)

}
