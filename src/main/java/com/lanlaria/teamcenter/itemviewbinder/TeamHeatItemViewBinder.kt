/*
 * Renders one TeamHeatEntity per row. onCreateViewHolder inflates the row and caches its three
 * text views. onBindViewHolder fills them with the member name, the creation time as given, and
 * the joined answers.
 */
package com.lanlaria.teamcenter.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.base.entity.team.TeamHeatEntity
import com.lanlaria.teamcenter.R
import me.drakeet.multitype.ItemViewBinder

/**
 * A member's temperature report: the name, when it was sent, then each question with its answer.
 */
class TeamHeatItemViewBinder : ItemViewBinder<TeamHeatEntity, TeamHeatItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.team_heat_item_view_binder, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TeamHeatEntity) {
        holder.name.text = item.member_name
        holder.time.text = item.created_at
        // One line per entry, with question and answer joined by a full-width colon. For example,
        // two entries give "Q1：A1\nQ2：A2", and an empty list gives empty text.
        holder.answers.text = item.question_answer_list.joinToString("\n") { it.question + "：" + it.answer }
    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(R.id.tvHeatName)!!
        val time: TextView = itemView.findViewById<TextView>(R.id.tvHeatTime)!!
        val answers: TextView = itemView.findViewById<TextView>(R.id.tvHeatAnswers)!!
    }
}
