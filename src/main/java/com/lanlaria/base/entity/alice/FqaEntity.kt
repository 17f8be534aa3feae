/*
 * Holds a question with an Int id; the defaults are 0 and an empty string.
 */
package com.lanlaria.base.entity.alice

class FqaEntity(val id: Int = 0, val question: String = "")
