/*
 * Lists team members for a meeting as rows with a check box. When selectable is true, tapping a
 * row flips the entity's select flag and rebinds it; otherwise a tap shows a toast and the box
 * stays unchecked.
 */
package com.lanlaria.teamcenter.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.TeamMemberItemBinding
import com.lanlaria.teamcenter.entity.TeamMemberEntity
import com.lanlaria.utils.ToastUtils

import com.safframework.ext.click

class MeetingJoinMemberItemViewBinder(private val selectable: Boolean)
    : DataBindingViewBinder<TeamMemberEntity, TeamMemberItemBinding>() {

    override fun getLayoutId(): Int = R.layout.team_meeting_join_member_view_binder

    override fun bindBinding(holder: ViewHolder, binding: TeamMemberItemBinding, t: TeamMemberEntity) {
        binding.setMember(t)
        // Applies pending binding updates now, before the check state below is set by hand from
        // the entity.
        binding.executePendingBindings()
        binding.ckAgree.isChecked = t.select
        // the check box only forwards the click to the item
        binding.ckAgree.click {
            // A click has already toggled the box by itself, so when selection is off it is forced
            // back to unchecked.
            if (!selectable) {
                binding.ckAgree.isChecked = false
            }
            // Sends the tap on to the row's click handler, which toggles the selection or shows
            // the toast.
            holder.itemView.performClick()
        }
        holder.itemView.click {
            if (selectable) {
                t.select = !t.select
                // Rebinding this row sets the check box from the new value of t.select.
                getAdapter().notifyItemChanged(holder.adapterPosition)
            } else {
                ToastUtils.show("会议室预定已经结束/取消")
            }
        }
    }

}
