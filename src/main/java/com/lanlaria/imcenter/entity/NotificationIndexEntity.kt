/*
 * Carries the count of unread notifications, which is 0 when built without it.
 */
package com.lanlaria.imcenter.entity

data class NotificationIndexEntity(
        val unread_notifications: Int = 0
)
