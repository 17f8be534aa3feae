/*
 * Backs the edit-profile photo grid with a list that can be reordered by dragging. A drag helper
 * calls onMove for each step, which swaps entries in the shared list and tells RecyclerView to
 * animate the move, while each holder greys its background between onDragStart and onDragEnd.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lanlaria.base.extensions.loadWithPlaceholder
import com.lanlaria.base.widget.draghelper.OnDragStateListener
import com.lanlaria.base.widget.draghelper.OnItemMoveListener
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.ui.activity.MTEditUserInfoActivity
import java.util.Collections

/**
 * <p>文件描述：编辑资料 可拖拽排序的图片列表Adapter<p>
 */
class RecyclerListAdapter(activity: MTEditUserInfoActivity, mItems: MutableList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemMoveListener {

    /**
     * This is the same list object the caller passed in, so swaps made by onMove are visible to
     * whoever holds it.
     */
    private val items: MutableList<String> = mItems

    private val activity: MTEditUserInfoActivity = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createItemHolder(parent, viewType)

    /**
     * The cast holds because createItemHolder only ever returns an ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItemHolder(holder as ItemViewHolder, position)

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.lanlaria_time_img_item, parent, false)
        return ItemViewHolder(view)
    }

    fun bindItemHolder(holder: ItemViewHolder, position: Int) {
        // Positions 0 to 7 are shown; from position 8 on the image is hidden but still loaded.
        if (position >= 8) {
            holder.imageView.visibility = View.GONE
        } else {
            holder.imageView.visibility = View.VISIBLE
        }
        holder.imageView.loadWithPlaceholder(items[position])

    }

    /**
     * Swapping the two entries before notifyItemMoved keeps the data in the same order as the
     * views; returning true accepts the move.
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(items, fromPosition, toPosition)
        this.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int = items.size


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnDragStateListener {
        /**
         * Each item layout is expected to contain iv_pic; without it the holder throws on
         * creation.
         */
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_pic)!!

        /**
         * Light grey marks the item being dragged.
         */
        override fun onDragStart() {
            // 拖拽开始时的处理
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        /**
         * Resets the background to transparent so a recycled view does not stay grey.
         */
        override fun onDragEnd() {
            // 拖拽结束时的处理
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
