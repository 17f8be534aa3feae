/*
 * Drives drag-to-reorder for an adapter backed by a mutable list. Swiping is disabled and the
 * final item is pinned in place. Long-press dragging is off, so each drag has to be started by an
 * explicit startDrag call on the ItemTouchHelper.
 */
package com.lanlaria.circle.adapter

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import java.util.Collections

/**
 * 长按拖动排序图片：拖动交换列表里的位置；最后一项是添加图片的格子，不参与拖动
 */
class ItemTouchCallback(private val adapter: RecyclerView.Adapter<*>, private val list: MutableList<*>) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The final position can neither be dragged nor swiped.
        if (viewHolder.adapterPosition == list.size - 1) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Dropping onto the final slot is refused, so nothing ever moves behind it; with 4 items,
        // a move to index 3 returns false.
        if (to == list.size - 1) {
            return false
        }
        // Swapping and then notifying keeps the list order and the adapter's move animation in
        // step for each step of a drag.
        Collections.swap(list, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false
}
