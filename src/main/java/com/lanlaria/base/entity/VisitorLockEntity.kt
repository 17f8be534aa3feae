/*
 * Describes one lock entry; only is_auth can be reassigned, and it starts at 0.
 */
package com.lanlaria.base.entity

class VisitorLockEntity(val lock_id: String = "", val lock_access_id: String = "", val lock_door_name: String = "", val lock_open_type: String = "", var is_auth: Int = 0)
