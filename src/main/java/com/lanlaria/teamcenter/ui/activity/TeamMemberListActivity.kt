/*
 * Shows a team's pending join applications and its members in one multi-type list. initData reads
 * the team id from the intent, registers the row binders and starts the first load. Every
 * onLoadStateChanged call asks the view model to load members again, and the memberListResult
 * observer rebuilds the rows. Member actions arrive as MemberActionEvent on the EventBus, which
 * this activity is registered on from initData until onDestroy. Each action goes to the view
 * model, and a successful memberOperateResult triggers another load.
 */
package com.lanlaria.teamcenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v7.widget.RecyclerView
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.FriendTitleEntity
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.friend.FriendTitleItemBinder
import com.lanlaria.teamcenter.entity.TeamApplyEntity
import com.lanlaria.teamcenter.entity.TeamMemberEntity
import com.lanlaria.teamcenter.event.MemberActionEvent
import com.lanlaria.teamcenter.itemviewbinder.ApplyItemViewBinder
import com.lanlaria.teamcenter.itemviewbinder.LineItemViewBinder
import com.lanlaria.teamcenter.itemviewbinder.MemberViewBinder
import com.lanlaria.teamcenter.viewmodel.TeamMemberListViewModel
import com.lanlaria.utils.ToastUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeamMemberListActivity : BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding>() {
    private lateinit var teamMemberListViewModel: TeamMemberListViewModel
    /**
     * Team id from the "team_id" intent extra; readable from outside but set only in initData, and
     * null when the extra is absent.
     */
    var teamId: String? = null
        private set
    private var applyId: String? = null
    private var memberBinder: MemberViewBinder? = null
    private var actionType: Int = 3

    override fun initData() {
        EventBus.getDefault().register(this)
        teamMemberListViewModel = ViewModelProviders.of(this).get(TeamMemberListViewModel::class.java)
        teamMemberListViewModel.setLifecycleOwner(this)
        teamId = intent.getStringExtra("team_id")
        // The overridden onLoadStateChanged starts the first load before observeTeamData attaches
        // the observers.
        onLoadStateChanged(1)
        adapter.register(FriendTitleEntity::class.java, FriendTitleItemBinder())
        // The divider is a boxed Int held in an ArrayList<Any>, so it is matched as
        // java.lang.Integer rather than the primitive int class.
        adapter.register(Int::class.javaObjectType, LineItemViewBinder())
        adapter.register(TeamApplyEntity::class.java, ApplyItemViewBinder(this, teamMemberListViewModel))
        binding.title.setTitle("团队成员")

        // Any scroll resets the member row whose sliding menu is open
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                super.onScrollStateChanged(view, newState)
                memberBinder?.setMenu(null)
            }
        })
        observeTeamData()
    }

    private fun observeTeamData() {
        teamMemberListViewModel.memberListResult.observe(this, Observer { entity ->
            if (entity != null) {
                if (entity.isSuccess(this)) {
                    // A new MemberViewBinder is created and registered for TeamMemberEntity on
                    // every successful load, based on whether the latest is_leader equals 1.
                    val isCreator = entity.data.is_leader == 1
                    memberBinder = MemberViewBinder(isCreator)
                    adapter.register(TeamMemberEntity::class.java, memberBinder!!)
                    // With two applications, the rows are the title "待审核（2个新请求）", both
                    // applications, the divider 1, then the members; with a null or empty
                    // apply_list, only members appear.
                    val list = ArrayList<Any>()
                    if (entity.data.apply_list != null && entity.data.apply_list.isNotEmpty()) {
                        list.add(FriendTitleEntity(String.format("待审核（%s个新请求）", entity.data.apply_list.size), ""))
                        list.addAll(entity.data.apply_list)
                        // divider row between the applications and the members
                        list.add(1)
                    }
                    if (entity.data.member_list != null) {
                        list.addAll(entity.data.member_list)
                    }
                    showData(list)
                } else {
                    showRequestFailed()
                }
            }
        })

        teamMemberListViewModel.memberOperateResult.observe(this, Observer { entity ->
            if (entity != null) {
                if (entity.isSuccess(this)) {
                    // A successful add or remove reloads the whole list instead of changing rows
                    // in place.
                    onLoadStateChanged(3)
                } else {
                    ToastUtils.show(entity.message)
                }
            }
        })
    }

    override fun onLoadStateChanged(status: Int) {
        super.onLoadStateChanged(status)
        teamMemberListViewModel.loadMembers(teamId)
    }

    /**
     * Runs on the main thread: actionType 4 removes and 3 adds the member named by memberId, 5
     * only reloads, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(joinTeamApplyEvent: MemberActionEvent) {
        if (joinTeamApplyEvent.actionType == 4
                || joinTeamApplyEvent.actionType == 3) {
            val memberId = joinTeamApplyEvent.memberId
            handleJoinAction(memberId, joinTeamApplyEvent.actionType)
        } else if (joinTeamApplyEvent.actionType == 5) {
            onLoadStateChanged(3)
        }
    }

    /**
     * Stores the id and type in fields, then calls removeMembers for type 4 and addMembers for any
     * other type.
     */
    private fun handleJoinAction(applyId: String, actionType: Int) {
        this.applyId = applyId
        this.actionType = actionType
        if (actionType == 4) {
            teamMemberListViewModel.removeMembers(teamId, applyId)
        } else {
            teamMemberListViewModel.addMembers(teamId, applyId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getTopPadding(): Float {
        return 1f
    }

    /**
     * 路由导航器
     */
    companion object Navigator {
        fun navigate(context: Context, teamId: String) {
            DefaultUriRequest(context, "/TeamMemberList")
                    .putExtra("team_id", teamId).start()
        }
    }
}
