/*
 * Wraps a list of MTUserEntity; the list has no default and must be supplied.
 */
package com.lanlaria.mixpacetime.entity

class MTInviteEntityVO(
    val list: List<MTUserEntity>
)
