/*
 * Binds a one-line text row in the team list: the holder finds tvText in circle_text_item and each
 * bind copies the entity's text into it, so whoever builds the entity decides the message.
 */
package com.lanlaria.circle.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.base.entity.circle.ActivityTeamEmptyEntity
import com.lanlaria.circle.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 组团页没有队伍（或搜不到）时的提示
 */
class ActivityTeamEmptyItemBinder : ItemViewBinder<ActivityTeamEmptyEntity, ActivityTeamEmptyItemBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvText = view.findViewById<TextView>(R.id.tvText)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_text_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: ActivityTeamEmptyEntity) {
        // Set again on every bind because holders are recycled.
        holder.tvText.text = item.text
    }
}
