/*
 * Adds space pixels to each item's left, right and bottom offsets, leaving the top offset
 * unchanged.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class SpacesItemDecoration : RecyclerView.ItemDecoration() {

    private var space: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
    }

}
