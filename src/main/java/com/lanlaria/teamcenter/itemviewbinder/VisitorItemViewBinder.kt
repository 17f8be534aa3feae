/*
 * Shows one visitor as a team member avatar row. The row is inflated with data binding, and each
 * bind passes the member entity to that binding.
 */
package com.lanlaria.teamcenter.itemviewbinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.TeamMemberAvatarBinding
import com.lanlaria.teamcenter.entity.TeamMemberEntity

import me.drakeet.multitype.ItemViewBinder

/**
 * receiving visitors
 */

class VisitorItemViewBinder : ItemViewBinder<TeamMemberEntity, VisitorItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VisitorItemViewBinder.ViewHolder {
        // Inflating through DataBindingUtil attaches the binding to the root, so onBindViewHolder
        // can get it back from itemView.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.context), R.layout.team_visitor_view_binder, parent, false) as ViewDataBinding
        val view = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TeamMemberEntity) {
        // The non-null assertion holds only for views made by onCreateViewHolder above.
        val binding = DataBindingUtil.getBinding<TeamMemberAvatarBinding>(holder.itemView)!!
        binding.setMember(item)
    }

    /**
     * A plain holder; all row content is set through the attached binding.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
