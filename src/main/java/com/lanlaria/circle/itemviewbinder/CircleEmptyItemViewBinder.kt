/*
 * Shows one message row in circle_text_item, and the only field it reads is isTopic, which picks
 * between the no-followed-topics text and the no-posts text.
 */
package com.lanlaria.circle.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.base.entity.circle.CircleEmptyEntity
import com.lanlaria.circle.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 个人主页里没有话题 / 没有动态时的提示
 */
class CircleEmptyItemViewBinder : ItemViewBinder<CircleEmptyEntity, CircleEmptyItemViewBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvText = view.findViewById<TextView>(R.id.tvText)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_text_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: CircleEmptyEntity) {
        // isTopic true gives the topic-list hint and false gives the no-posts hint, whatever else
        // the entity holds.
        holder.tvText.text = if (item.isTopic) "还没有关注话题，去话题列表看看吧" else "还没有发布动态"
    }
}
