/*
 * Binds the topic detail header from a TopicEntity and turns the follow button into a request: a
 * tap shows the activity's loading state and asks TopicDetailViewModel to change the follow state.
 * The header text changes only when it is bound again with a new entity.
 */
package com.lanlaria.circle.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.TopicDetailActivity
import com.lanlaria.circle.viewmodel.TopicDetailViewModel
import me.drakeet.multitype.ItemViewBinder

/**
 * 话题详情的头部：标题、简介、关注人数与动态数，关注 / 取消关注
 */
class TopicDetailBinder(private val activity: TopicDetailActivity, private val viewModel: TopicDetailViewModel) :
    ItemViewBinder<TopicEntity, TopicDetailBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
        val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)!!
        val tvCount = view.findViewById<TextView>(R.id.tvCount)!!
        val tvFocus = view.findViewById<TextView>(R.id.tvFocus)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_topic_header_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: TopicEntity) {
        holder.tvTitle.text = item.getMyTitle()
        holder.tvSubtitle.text = item.subtitle
        // For example, focus_count 12 and post_count 3 give "12人关注 · 3条动态".
        holder.tvCount.text = String.format("%s人关注 · %s条动态", item.focus_count, item.post_count)
        holder.tvFocus.text = if (item.is_focus == 1) "已关注" else "关注"
        holder.tvFocus.setOnClickListener {
            activity.showLoading()
            // Requests the opposite of the shown state: 0 when is_focus is 1, and 1 otherwise.
            viewModel.requestTopicAction(item.topic_id, if (item.is_focus == 1) 0 else 1)
        }
    }
}
