package com.lanlaria.imcenter.helper

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.lanlaria.imcenter.R

/**
 * Leads back to the questions Alice offers (the first row of the talk) and clears the red point
 * that a new reply put on the navigate button.
 */
class AliceNavigator {
    fun open(activity: Activity) {
        // Either view may be absent on another screen. The ?. then skips that step.
        activity.findViewById<View>(R.id.redPoint)?.visibility = View.GONE
        activity.findViewById<RecyclerView>(R.id.rvList)?.scrollToPosition(0)
    }
}
