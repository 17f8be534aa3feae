/*
 * Carries an unread notification count that is zero by default.
 */
package com.lanlaria.base.entity.im

data class NotificationIndexEntity(
    val unread_notifications:Int= 0
)
