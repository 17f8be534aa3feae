/*
 * Shows a team's members read-only, with a single VisitorItemViewBinder for TeamMemberEntity rows.
 * It has no application section, scroll handling or EventBus subscription. initData reads
 * "team_id" from the intent and starts the first load. observeTeamData passes member_list straight
 * to showData, and a failed load shows the failure state.
 */
package com.lanlaria.teamcenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.teamcenter.entity.TeamMemberEntity
import com.lanlaria.teamcenter.itemviewbinder.VisitorItemViewBinder
import com.lanlaria.teamcenter.viewmodel.TeamMemberListViewModel
import com.lanlaria.utils.ToastUtils
import com.sankuai.waimai.router.common.DefaultUriRequest

class VisitorMemberListActivity : BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding>() {
    private lateinit var teamMemberListViewModel: TeamMemberListViewModel
    private var teamId: String? = null

    override fun initData() {
        teamMemberListViewModel = ViewModelProviders.of(this).get(TeamMemberListViewModel::class.java)
        teamMemberListViewModel.setLifecycleOwner(this)
        teamId = intent.getStringExtra("team_id")
        onLoadStateChanged(1)
        adapter.register(TeamMemberEntity::class.java, VisitorItemViewBinder())

        binding.title.setTitle("团队成员")
        observeTeamData()
    }

    private fun observeTeamData() {
        teamMemberListViewModel.memberListResult.observe(this, Observer { entity ->
            if (entity != null) {
                if (entity.isSuccess(this)) {
                    // Only member_list is used; apply_list and is_leader in the same result are
                    // not read here.
                    showData(entity.data.member_list)
                } else {
                    showRequestFailed()
                }
            }
        })

        teamMemberListViewModel.memberOperateResult.observe(this, Observer { entity ->
            if (entity != null) {
                if (entity.isSuccess(this)) {
                    // A successful memberOperateResult reloads the list through
                    // onLoadStateChanged(1), and a failure shows its message as a toast.
                    onLoadStateChanged(1)
                } else {
                    ToastUtils.show(entity.message)
                }
            }
        })
    }

    /**
     * Each call re-requests members for teamId, so the call in initData starts the first load.
     */
    override fun onLoadStateChanged(status: Int) {
        super.onLoadStateChanged(status)
        teamMemberListViewModel.loadMembers(teamId)
    }

    override fun getTopPadding(): Float {
        return 1f
    }

    /**
     * 路由导航器
     */
    companion object Navigator {
        fun navigate(context: Context, teamId: String) {
            DefaultUriRequest(context, "/VisitorMemberList")
                    .putExtra("team_id", teamId).start()
        }
    }
}
