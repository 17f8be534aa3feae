/*
 * Creates a bare View per row and, on each bind, sizes it to full width and mBottomHeight pixels,
 * so adding a BottomBean pads the list's end.
 */
package com.lanlaria.circle.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.base.entity.circle.BottomBean
import me.drakeet.multitype.ItemViewBinder

/**
 * 列表底部的空白：高度为键盘高度，让最后一条动态能滚到评论框上方
 */
class BottomItemViewBinder : ItemViewBinder<BottomBean, BottomItemViewBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(View(parent.context))
    }

    override fun onBindViewHolder(holder: Holder, item: BottomBean) {
        // New layout params on each bind let a reused holder take a new height.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.mBottomHeight)
    }
}
