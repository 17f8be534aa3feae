/*
 * Wraps a mutable list of BonusEntity, which is empty when none is supplied.
 */
package com.lanlaria.base.entity.circle

class BonusEntityVo(val bonus: MutableList<BonusEntity> = arrayListOf())
