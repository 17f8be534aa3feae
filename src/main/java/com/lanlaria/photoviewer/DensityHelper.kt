/*
 * Converts whole dp to pixels with the display metrics; toInt drops fractions, so 1.5px becomes 1.
 */
package com.lanlaria.photoviewer

import android.content.Context
import android.util.TypedValue

object DensityHelper {
    fun dpToPx(context:Context,dp:Int):Int{
        val resources = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp.toFloat(),resources.displayMetrics).toInt()
    }
}
