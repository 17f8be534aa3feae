/*
 * Pairs a bonus title with its description, both empty by default.
 */
package com.lanlaria.base.entity.circle

class BonusEntity(val bonus_title: String = "", val bonus_desc: String = "")
