/*
 * Binds a section title with a left and a right text. When hasMore is set, the right text works as
 * a "more" link that hands the left text to an optional TitleClickListener, so the listener tells
 * sections apart by their titles.
 */
package com.lanlaria.circle.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.circle.R
import com.lanlaria.mixpacetime.entity.MTUserHomeTitleEntity
import com.lanlaria.mixpacetime.itemviewbinder.TitleClickListener
import me.drakeet.multitype.ItemViewBinder

/**
 * 个人主页的分组标题；hasMore 时右侧显示“更多”，点击把左侧标题交给 listener
 */
class MTUserHomeTitleItemViewBinder(private val listener: TitleClickListener?) :
    ItemViewBinder<MTUserHomeTitleEntity, MTUserHomeTitleItemViewBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLeft = view.findViewById<TextView>(R.id.tvLeft)!!
        val tvRight = view.findViewById<TextView>(R.id.tvRight)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_title_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: MTUserHomeTitleEntity) {
        holder.tvLeft.text = item.leftString
        holder.tvRight.text = item.rightString
        // With hasMore false the right text is gone and cannot be tapped.
        holder.tvRight.visibility = if (item.hasMore) View.VISIBLE else View.GONE
        // A null listener makes the tap a no-op.
        holder.tvRight.setOnClickListener { listener?.onTitleClick(item.leftString) }
    }
}
