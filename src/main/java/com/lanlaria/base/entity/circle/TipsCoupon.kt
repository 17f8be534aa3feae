/*
 * Holds three text lines, each an empty string when not supplied.
 */
package com.lanlaria.base.entity.circle

class TipsCoupon(val line_text_1:String="",val line_text_2:String="",val line_text_3:String="")
