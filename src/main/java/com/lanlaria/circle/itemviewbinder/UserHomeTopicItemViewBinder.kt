/*
 * Shows a whole list of followed topics as a single row. The holder's view is a vertical
 * LinearLayout built in code, and each bind replaces its children with one inflated text per topic
 * that opens TopicDetailActivity with that topic_id.
 */
package com.lanlaria.circle.itemviewbinder

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlaria.base.entity.circle.UserHomeTopicEntityVO
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.TopicDetailActivity
import me.drakeet.multitype.ItemViewBinder

/**
 * 个人主页里关注的话题，一行一个 #话题#，点击进入话题详情
 */
class UserHomeTopicItemViewBinder : ItemViewBinder<UserHomeTopicEntityVO, UserHomeTopicItemViewBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateViewHolder always passes a LinearLayout.
         */
        val llTopics: LinearLayout = view as LinearLayout
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val layout = LinearLayout(parent.context)
        layout.orientation = LinearLayout.VERTICAL
        // RecyclerView params with wrap-content height, so the row grows with the number of
        // topics.
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(layout)
    }

    override fun onBindViewHolder(holder: Holder, item: UserHomeTopicEntityVO) {
        // Removes the previous item's topics before adding this item's; an empty list leaves an
        // empty row.
        holder.llTopics.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        item.list.forEach { topic ->
            val tv = inflater.inflate(R.layout.circle_text_item, holder.llTopics, false) as TextView
            tv.text = topic.getMyTitle()
            tv.setOnClickListener { it.context.startActivity(Intent(it.context, TopicDetailActivity::class.java).putExtra("topic_id", topic.topic_id)) }
            holder.llTopics.addView(tv)
        }
    }
}
