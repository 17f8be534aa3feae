/*
 * Shows a team's temperature records as a paged multi-type list. initData reads team_id, starts
 * the first load, registers binders for String headers and TeamHeatEntity rows, and observes the
 * view model's result. Each load state change asks the view model for the current page. The
 * observer turns each response into a list, setting hasMore, then passes it to showData, or shows
 * a failure state when the response is not a success.
 */
package com.lanlaria.teamcenter.ui.activity

import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.base.entity.team.TeamHeatEntity
import com.lanlaria.base.entity.team.TeamHeatEntityVO
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.itemviewbinder.StringItemViewBinder
import com.lanlaria.teamcenter.itemviewbinder.TeamHeatItemViewBinder
import com.lanlaria.teamcenter.viewmodel.AnimalHeatViewModel
import me.drakeet.multitype.ItemViewBinder

class AnimalHeatListActivity : BaseMvvmMultiTypeListActivity<AnimalHeatViewModel, ActivityBaseMultiRefreshListBinding>() {

    /**
     * The default is overwritten in initData. The !! there throws if the intent has no team_id.
     */
    private var teamId: String = "18"

    override fun getViewModelClass(): Class<AnimalHeatViewModel> {
        return AnimalHeatViewModel::class.java
    }

    override fun createEmptyEntity(): EmptyEntity {
        return EmptyEntity("暂无数据~", R.drawable.integral_empty, 69)
    }

    override fun createViewBinder(): ItemViewBinder<*, *> {
        return com.lanlaria.base.viewBinder.EmptyViewBinder()
    }

    override fun initData() {

        binding.title.setTitle("体温信息")
        teamId = intent.getStringExtra("team_id")!!

        // The request completes asynchronously, and LiveData delivers its value to the observer
        // added below, so starting the load first does not lose the result.
        onLoadStateChanged(0)

        getAdapter().register(String::class.java,StringItemViewBinder())
        getAdapter().register(TeamHeatEntity::class.java,TeamHeatItemViewBinder())

        viewModel.result.observe(this, object : Observer<BaseEntity<TeamHeatEntityVO>> {
            override fun onChanged(entity: BaseEntity<TeamHeatEntityVO>?) {
                entity?.let {
                    if (it.isSuccess(this@AnimalHeatListActivity)) {
                        // Only has_more == 1 allows another page; 0 or any other value stops
                        // paging.
                        this@AnimalHeatListActivity.hasMore = it.data.has_more == 1
                        val list: MutableList<Any> = ArrayList()
                        // The description header goes only on page 1, so appended pages do not
                        // repeat it.
                        if(page == 1){
                            list.add(entity.data.list_desc)
                        }
                        // An empty page adds the placeholder on any page. For example, an empty
                        // page 2 yields a list holding just the EmptyEntity.
                        if (it.data.list.isEmpty()) {
                            list.add(this@AnimalHeatListActivity.createEmptyEntity())
                        } else {
                            list.addAll(it.data.list)
                        }
                        showData(list)
                    } else {
                        this@AnimalHeatListActivity.showRequestFailed()
                    }
                }
            }
        })
    }

    override fun onLoadStateChanged(flags: Int) {
        super.onLoadStateChanged(flags)
        // page is whatever the base class holds at this moment, so this same call serves both
        // refresh and load-more.
        viewModel.loadHeat(teamId, page)
    }
}
