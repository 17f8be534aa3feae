package com.lanlaria.teamcenter.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.base.entity.team.TeamHelpItemEntity
import com.lanlaria.teamcenter.R
import me.drakeet.multitype.ItemViewBinder

/**
 * A row of the team help page: the question, then its answer.
 */
class TeamHelpItemViewBinder : ItemViewBinder<TeamHelpItemEntity, TeamHelpItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.team_help_item_view_binder, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TeamHelpItemEntity) {
        holder.title.text = item.title
        holder.content.text = item.content
    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById<TextView>(R.id.tvHelpTitle)!!
        val content: TextView = itemView.findViewById<TextView>(R.id.tvHelpContent)!!
    }
}
