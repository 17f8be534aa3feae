/*
 * Shows a paginated list of teams titled 团队广场. initData creates the view model, requests a page
 * through onLoadStateChanged, registers the row binder and observes teamListResult. Each success
 * sets hasMore and passes the list to showData; a failure shows the request-failed state.
 */
package com.lanlaria.teamcenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.teamcenter.entity.FriendTeamEntity
import com.lanlaria.teamcenter.entity.FriendTeamEntityVo
import com.lanlaria.teamcenter.itemviewbinder.FriendTeamViewBinder
import com.lanlaria.teamcenter.viewmodel.TeamListViewModel

class TeamListActivity : BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding>() {

    private lateinit var teamListViewModel: TeamListViewModel

    protected override fun initData() {
        // Must be assigned before onLoadStateChanged, because the override uses it.
        teamListViewModel = ViewModelProviders.of(this).get(TeamListViewModel::class.java!!)
        teamListViewModel!!.setLifecycleOwner(this)
        onLoadStateChanged(1)
        adapter.register(FriendTeamEntity::class.java, FriendTeamViewBinder())
        binding.title!!.setTitle("团队广场")
        teamListViewModel!!.teamListResult.observe(this, Observer<BaseEntity<FriendTeamEntityVo>> { itemBaseEntity ->
            if (itemBaseEntity != null) {
                if (itemBaseEntity.isSuccess(this)) {
                    // Only has_more == 1 allows another page; any other value stops paging.
                    hasMore = itemBaseEntity.data!!.has_more == 1
                    showData(itemBaseEntity.data!!.list)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    override fun onLoadStateChanged(loadState: Int) {
        super.onLoadStateChanged(loadState)
        // Requests whichever page the base class currently tracks.
        teamListViewModel!!.loadTeamList(page)
    }

    override fun getTopPadding(): Float {
        return 1f
    }

    companion object
}
