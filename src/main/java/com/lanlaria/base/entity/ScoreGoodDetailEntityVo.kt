/*
 * Pairs a score with one goods detail; goods_detail has no default, so it must always be supplied.
 */
package com.lanlaria.base.entity

class ScoreGoodDetailEntityVo(
    val score:Int = 0,
    val goods_detail:ScoreGoodDetailEntity,
) {
}
