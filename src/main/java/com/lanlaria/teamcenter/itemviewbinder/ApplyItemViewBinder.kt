/*
 * Binds one team join application to a row with refuse and agree buttons. Each button sends a
 * review of that applicant's member id to the shared view model, using the team id held by the
 * owning activity.
 */
package com.lanlaria.teamcenter.itemviewbinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.TeamApplyViewBinderBinding
import com.lanlaria.teamcenter.entity.TeamApplyEntity
import com.lanlaria.teamcenter.ui.activity.TeamMemberListActivity
import com.lanlaria.teamcenter.viewmodel.TeamMemberListViewModel

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import me.drakeet.multitype.ItemViewBinder

/**
 * 申请加入团队
 */

class ApplyItemViewBinder(private val activity: TeamMemberListActivity, private val teamMemberListViewModel: TeamMemberListViewModel)
    : ItemViewBinder<TeamApplyEntity, ApplyItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ApplyItemViewBinder.ViewHolder {

        // The row is inflated through DataBindingUtil so that a binding is attached to the root
        // view; onBindViewHolder later looks that binding up from the view.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.context), R.layout.team_apply_view_binder, parent, false) as ViewDataBinding
        val view = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TeamApplyEntity) {
        // The binding exists only because the view holder was created by the inflate call above;
        // if it were created any other way, the non-null assertion would throw here.
        val binding = DataBindingUtil.getBinding<TeamApplyViewBinderBinding>(holder.itemView)!!
        // Passes the application entity to the layout's binding so it can show the applicant's
        // details.
        binding.setEntity(item)

        // review result 2
        RxView.clicks(binding.refuseText).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(Consumer<Any?> {
                    // throttleFirst passes the first tap and drops any further taps within the
                    // next 1000 ms, so a quick double tap on refuse sends one review with result
                    // 2.
                    teamMemberListViewModel.reviewMembers(activity.teamId, item.member_id, 2)
                })

        // review result 1
        RxView.clicks(binding.agreeText).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(Consumer<Any?> {
                    // Same path as refuse, but sends result 1, for the same team and member id.
                    teamMemberListViewModel.reviewMembers(activity.teamId, item.member_id, 1)
                })
    }

    /**
     * A plain holder; all row state comes from the data binding attached to itemView.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
