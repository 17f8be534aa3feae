/*
 * Shows the group activity's date and rules by reusing the topic header layout: its count and
 * follow views are hidden once at creation, and each bind fills the title and subtitle views.
 */
package com.lanlaria.circle.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.base.entity.circle.GroupActivityEntity
import com.lanlaria.circle.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 组团活动的说明：时间与规则
 */
class GroupActivityItemBinder : ItemViewBinder<GroupActivityEntity, GroupActivityItemBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDate = view.findViewById<TextView>(R.id.tvTitle)!!
        val tvRule = view.findViewById<TextView>(R.id.tvSubtitle)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_topic_header_item, parent, false).also {
            // Hidden only here, which holds because no bind ever shows them again.
            it.findViewById<View>(R.id.tvCount)!!.visibility = View.GONE
            it.findViewById<View>(R.id.tvFocus)!!.visibility = View.GONE
        })
    }

    override fun onBindViewHolder(holder: Holder, item: GroupActivityEntity) {
        holder.tvDate.text = item.activity_info.activity_date_desc
        // Prefers activity_rule_desc_text.text and falls back to activity_rule_desc only when that
        // text is empty.
        holder.tvRule.text = item.activity_info.activity_rule_desc_text.text.ifEmpty { item.activity_info.activity_rule_desc }
    }
}
