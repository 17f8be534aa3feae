/*
 * Shows a team's details and, for members, the team wallet, the member entry and the tool list.
 * initData reads team_id, creates the view model, requests the detail through onLoadStateChanged,
 * registers with EventBus and starts observing. Each successful result goes to bindTeam. bindTeam
 * sets what is visible based on is_in_team and is_leader, attaches throttled click routes, and
 * fills the member faces and tools. The activity then posts the pending apply count. Payment,
 * team-edit and batch-review events reload the detail, and the EventBus registration is undone in
 * onDestroy.
 */
package com.lanlaria.teamcenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UserEntity
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.TeamCenterBinding
import com.lanlaria.teamcenter.entity.FriendTeamEntity
import com.lanlaria.teamcenter.itemviewbinder.TeamToolsItemListAdapter
import com.lanlaria.teamcenter.viewmodel.TeamDetailViewModel
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class TeamDetailActivity : BaseMultiTypeListActivity<TeamCenterBinding>() {

    private lateinit var teamId: String
    private lateinit var teamDetailViewModel: TeamDetailViewModel
    /**
     * Shorthand for the base class binding.
     */
    private val mBinding get() = binding

    override fun getLayoutId(): Int {
        return R.layout.team_activity_team_detail
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // All three event types trigger the same reload with load state 1; any other event is
        // ignored.
        if (eventMessage.type === EventMessage.EventType.PaySuccess || eventMessage.type === EventMessage.EventType.teamEditSubmitSuccess)
            onLoadStateChanged(1)
        else if (eventMessage.type === EventMessage.EventType.teamBatchReview)
            onLoadStateChanged(1)
    }

    protected override fun initData() {
        // A missing extra becomes an empty string, which is still passed to loadTeamDetail.
        teamId = intent.getStringExtra("team_id") ?: ""
        // Must be assigned before onLoadStateChanged, because the override uses it.
        teamDetailViewModel = ViewModelProviders.of(this).get(TeamDetailViewModel::class.java!!)
        teamDetailViewModel!!.setLifecycleOwner(this)
        onLoadStateChanged(1)
        EventBus.getDefault().register(this)
        observeTeam()
    }

    /**
     * Runs on every successful load and attaches click subscriptions to the bound views.
     */
    private fun bindTeam(friendTeamEntity: FriendTeamEntity) {
        mBinding.setEntity(friendTeamEntity)
        // A null value or any value other than 1 counts as not in the team: the title becomes
        // 团队详情, and the wallet, arrow and tool list are hidden.
        if (friendTeamEntity.is_in_team == null || friendTeamEntity.is_in_team != 1) {
            mBinding.title.setTitle("团队详情")
            mBinding.purseInclude!!.root.visibility = View.GONE
            mBinding.ivTeamArrows.visibility = View.GONE
            mBinding.rvList.visibility = View.GONE
        } else {
            // Members see the rice and coupon entries; each uses a 600 ms throttleFirst, so only
            // the first tap in a window navigates.
            mBinding.title.setTitle("我的团队")
            //团队米和福利券
            RxView.clicks(mBinding.purseInclude!!.riceLayout)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe(Consumer<Any> { Router.startUri(this, "/teamRice") })
            // The coupon page receives the team's team_account_id.
            RxView.clicks(mBinding.purseInclude!!.couponLayout)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe(Consumer<Any> {
                        DefaultUriRequest(this, "/teamCoupon")
                                .putExtra("account_id", friendTeamEntity.team_account_id)
                                .start()
                    })
            // Uses the same null-or-not-1 rule; only leaders see the arrow and tools and can open
            // /teamEdit by tapping the team info.
            if (friendTeamEntity.is_leader == null || friendTeamEntity.is_leader != 1) {
                mBinding.rvList.visibility = View.GONE
                mBinding.ivTeamArrows.visibility = View.GONE
            } else {
                mBinding.ivTeamArrows.visibility = View.VISIBLE
                mBinding.rvList.visibility = View.VISIBLE
                RxView.clicks(mBinding.clTeamInfo)
                        .throttleFirst(600, TimeUnit.MILLISECONDS)
                        .subscribe(Consumer<Any> { DefaultUriRequest(this, "/teamEdit").putExtra("team_id", friendTeamEntity.team_id).start() })
            }
        }
        // The member area responds for every viewer; non-members go to the visitor list and
        // members go to the full member list.
        RxView.clicks(mBinding.memberInclude!!.rootLayout)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(Consumer<Any> {
                    if (friendTeamEntity.is_in_team == null || friendTeamEntity.is_in_team != 1) {
                        DefaultUriRequest(this@TeamDetailActivity, "/VisitorMemberList").putExtra("team_id", friendTeamEntity.team_id).start()
                    } else {
                        DefaultUriRequest(this@TeamDetailActivity, "/TeamMemberList").putExtra("team_id", friendTeamEntity.team_id).start()
                    }
                })
        //team member faces
        val faces = ArrayList<String>()
        // A null or empty user list leaves faces empty.
        if (friendTeamEntity.team_user_list != null && !friendTeamEntity.team_user_list.isEmpty()) {
            for (face1 in friendTeamEntity.team_user_list) {
                faces.add(face1.portrait)
            }
        }
        mBinding.memberInclude!!.memberFacesView.showFaces(faces, 32f, friendTeamEntity.team_user_count, 28f, 5)

        // Runs for every viewer, but rvList stays hidden unless the viewer is a leader.
        setupTools(mBinding, friendTeamEntity.modules)
    }

    private fun setupTools(binding: TeamCenterBinding?, modules: List<UserEntity.UserModules>?) {
        // With no modules, rvList keeps any adapter it already had.
        if (modules == null || modules.isEmpty()) {
            return
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The adapter receives the teamId read from the intent, not the entity's team_id.
        val adapter = TeamToolsItemListAdapter(modules!!, teamId)
        binding!!.rvList.layoutManager = layoutManager
        binding!!.rvList.adapter = adapter
    }

    private fun observeTeam() {
        teamDetailViewModel!!.teamDetailResult.observe(this, Observer<BaseEntity<FriendTeamEntity>> { friendTeamEntityBaseEntity ->
            if (friendTeamEntityBaseEntity != null) {
                if (friendTeamEntityBaseEntity.isSuccess(this)) {
                    bindTeam(friendTeamEntityBaseEntity.data!!)
                    // Tells other EventBus subscribers the number of pending join applications,
                    // sent as a string.
                    if (friendTeamEntityBaseEntity.data != null) {
                        //标记待审批的请求数量
                        EventBus.getDefault().post(EventMessage(EventMessage.EventType.unreadApplyNum, friendTeamEntityBaseEntity.data!!.user_apply_count.toString()))
                    }
                    // Marks loading as finished only after the team has been bound.
                    updateLoadState(true)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    /**
     * Each load-state change reloads the team detail for teamId.
     */
    override fun onLoadStateChanged(loadState: Int) {
        super.onLoadStateChanged(loadState)
        teamDetailViewModel!!.loadTeamDetail(teamId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * A null teamId is read back as an empty string in initData.
         */
        fun start(context: Context, teamId: String?) {
            context.startActivity(Intent(context, TeamDetailActivity::class.java).putExtra("team_id", teamId))
        }

        /**
         * Uses the "/myTeam" route and the extra key "teamId", not the "team_id" key that initData
         * reads.
         */
        fun openMyTeam(context: Context, teamId: String) {
            DefaultUriRequest(context, "/myTeam").putExtra("teamId", teamId).start()
        }
    }

}
