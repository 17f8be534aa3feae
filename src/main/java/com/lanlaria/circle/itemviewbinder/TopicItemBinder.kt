/*
 * Binds one topic row in one of two modes fixed at construction. Selectable rows show a checkbox
 * and toggle isSelect on the entity itself, so the chosen topics can be read back from the list's
 * items. Other rows open TopicDetailActivity with the topic_id extra.
 */
package com.lanlaria.circle.itemviewbinder

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.TopicDetailActivity
import me.drakeet.multitype.ItemViewBinder

/**
 * 话题行。selectable（发布动态时选话题）：点击勾选 / 取消 isSelect；否则点击进入话题详情
 */
class TopicItemBinder(private val selectable: Boolean) : ItemViewBinder<TopicEntity, TopicItemBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
        val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)!!
        val cbSelect = view.findViewById<CheckBox>(R.id.cbSelect)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_topic_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: TopicEntity) {
        holder.tvTitle.text = item.getMyTitle()
        holder.tvSubtitle.text = String.format("%s人关注 · %s条动态", item.focus_count, item.post_count)
        holder.cbSelect.visibility = if (selectable) View.VISIBLE else View.GONE
        // Restored from the entity on every bind, because a recycled checkbox keeps the previous
        // row's state.
        holder.cbSelect.isChecked = item.isSelect
        holder.itemView.setOnClickListener {
            if (selectable) {
                // The entity and the checkbox change together without notifying the adapter;
                // isSelect is the state that survives rebinding.
                item.isSelect = !item.isSelect
                holder.cbSelect.isChecked = item.isSelect
            } else {
                it.context.startActivity(Intent(it.context, TopicDetailActivity::class.java).putExtra("topic_id", item.topic_id))
            }
        }
    }
}
