/*
 * Shows a read-only list of help items fetched through TeamHelpViewModel, with pull-to-refresh and
 * load-more turned off. initData registers the item binder, observes the result and starts the
 * single load. A success hands the entity's list to showData, and a failure calls
 * showRequestFailed.
 */
package com.lanlaria.teamcenter.ui.activity

import android.content.Context
import android.arch.lifecycle.Observer
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.team.TeamHelpEntity
import com.lanlaria.base.entity.team.TeamHelpItemEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.HelpBinding
import com.lanlaria.teamcenter.itemviewbinder.TeamHelpItemViewBinder
import com.lanlaria.teamcenter.viewmodel.TeamHelpViewModel
import com.sankuai.waimai.router.Router

class HelpActivity : BaseMvvmMultiTypeListActivity<TeamHelpViewModel, HelpBinding>() {
    override fun getViewModelClass(): Class<TeamHelpViewModel> = TeamHelpViewModel::class.java

    override fun initData() {
        binding.titleBar.setTitle("帮助说明")
        adapter.register(TeamHelpItemEntity::class.java, TeamHelpItemViewBinder())
        viewModel.result.observe(this, Observer<BaseEntity<TeamHelpEntity>> {
            if (it == null) return@Observer
            if (it.isSuccess(this)) {
                // The list must be non-null on success; a null list throws here.
                showData(it.data.list!!)
            } else {
                showRequestFailed()
            }
        })
        // Starts the first load; loadHelp does not use the page number.
        onLoadStateChanged(0)
    }

    /**
     * Every load-state change reloads the whole help list, whatever page is passed.
     */
    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        viewModel.loadHelp()
    }

    fun getDividerRatio(): Float {
        return 1.0f
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.team_activity_team_help
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Opens the screen through the router path rather than an explicit intent.
         */
        fun start(context: Context) {
            Router.startUri(context, "/help")
        }
    }
}
