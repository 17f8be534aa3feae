/*
 * Describes one task row: its type code, description, score text and button status code.
 */
package com.lanlaria.base.entity.circle

class TaskListEntity(
    var task_type: Int = 0,
    var desc: String = "",
    var score: String = "",
    var button_status: Int = 0
)
