/*
 * Maps account kinds to integer codes; CouponEntity.account_type defaults to MEMBER's.
 */
package com.lanlaria.ordercenter.entity

enum class AccountType(val type: Int) {
    MEMBER(1),
    TEAM(2)
}
