/*
 * Maps each label category to an integer type code, numbered one to five.
 */
package com.lanlaria.mixpacetime.entity

enum class MTLabelType(val type: Int) {
    SKILLS(1),
    INTERESTS(2),
    POSITON(3),
    INCOME(4),
    MY_LABEL(5)
}
