/*
 * Binds each team-list row in one of three modes chosen by item.type: a search bar, the user's own
 * team, or another team. The search mode posts the typed code to viewModel.codeResult, while
 * reward and join taps call back into MxpressoCouponActivity, so the binder needs both the screen
 * and its view model. Each bind resets visibility, text and click listener, because a recycled
 * holder may have shown another mode.
 */
package com.lanlaria.circle.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lanlaria.base.entity.circle.ActivityTeamListEntity
import com.lanlaria.base.entity.circle.ItemType
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.MxpressoCouponActivity
import com.lanlaria.circle.viewmodel.MxpressoCouponViewModel
import me.drakeet.multitype.ItemViewBinder

/**
 * 组团页的队伍行：搜索栏（按暗号找队伍）、我的队伍（成团后领取奖励）、其他队伍（加入）
 */
class ActivityTeamItemBinder(private val activity: MxpressoCouponActivity, private val viewModel: MxpressoCouponViewModel) :
    ItemViewBinder<ActivityTeamListEntity, ActivityTeamItemBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTeamName = view.findViewById<TextView>(R.id.tvTeamName)!!
        val tvMembers = view.findViewById<TextView>(R.id.tvMembers)!!
        val tvAction = view.findViewById<TextView>(R.id.tvAction)!!
        val etSearch = view.findViewById<EditText>(R.id.etTeamSearch)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_team_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: ActivityTeamListEntity) {
        // A search row shows the EditText and hides the member line; every other row does the
        // opposite.
        val search = item.type == ItemType.SEARCH.type
        holder.etSearch.visibility = if (search) View.VISIBLE else View.GONE
        holder.tvMembers.visibility = if (search) View.GONE else View.VISIBLE
        if (search) {
            holder.tvTeamName.text = "找到你的队伍"
            holder.tvAction.text = "搜索"
            // Posts the trimmed text, so "  ab12 " becomes "ab12"; empty input is posted as an
            // empty string.
            holder.tvAction.setOnClickListener { viewModel.codeResult.setValue(holder.etSearch.text.toString().trim()) }
            // Returns early, so the team fields below are never read for a search row.
            return
        }
        holder.tvTeamName.text = if (item.type == ItemType.MY_TEAM.type) "我的队伍：" + item.team_name else item.team_name
        // Members' head_desc values joined with "、", then two spaces and team_title; heads A and B
        // with title T give "A、B  T".
        holder.tvMembers.text = item.team_list.joinToString("、") { it.head_desc } + "  " + item.team_title
        when {
            // Order matters: a finished own team whose bonus is not received offers the reward
            // first, and the next branch catches every other own-team case.
            item.type == ItemType.MY_TEAM.type && item.team_is_finish == 1 && item.is_bonus_received == 0 -> {
                holder.tvAction.text = "领取奖励"
                holder.tvAction.setOnClickListener { activity.loadActivityInfo() }
            }
            item.type == ItemType.MY_TEAM.type -> {
                holder.tvAction.text = if (item.is_bonus_received == 1) "已领取" else "组队中"
                // Cleared so a recycled holder keeps no earlier row's action.
                holder.tvAction.setOnClickListener(null)
            }
            // Another team cannot be joined while isSelfTeam() is true or once it is finished; the
            // label reads full for a finished team and is empty otherwise.
            activity.isSelfTeam() || item.team_is_finish == 1 -> {
                holder.tvAction.text = if (item.team_is_finish == 1) "已满员" else ""
                holder.tvAction.setOnClickListener(null)
            }
            else -> {
                holder.tvAction.text = "加入"
                holder.tvAction.setOnClickListener {
                    // An empty activity_team_id makes the tap do nothing.
                    if (!TextUtils.isEmpty(item.activity_team_id)) activity.onKeywordChanged(item.activity_team_id)
                }
            }
        }
    }
}
