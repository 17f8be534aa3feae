package com.lanlaria.teamcenter.ui.activity

import androidx.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.AnimalHeatActivityBinding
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

class AnimalHeatListActivity : BaseMvvmMultiTypeListActivity<AnimalHeatViewModel, AnimalHeatActivityBinding>() {

    /**
     * Replaced by the "team_id" extra in initView before the first load.
     */
    private var teamId: String = "18"

    override fun getViewModelClass(): Class<AnimalHeatViewModel> {
        return AnimalHeatViewModel::class.java
    }

    override fun getEmptyEntity(): EmptyEntity {
        return EmptyEntity("暂无数据~", R.drawable.integral_empty, 69)
    }

    override fun getEmptyItemViewBinder(): ItemViewBinder<*, *> {
        return com.lanlaria.base.binder.EmptyItemViewBinder()
    }

    /**
     * teamId must be read before loadData, which passes it to the request.
     */
    override fun initView() {

        mBinding.titleBar.setTitle("体温信息")
        teamId = intent.getStringExtra("team_id")

        loadData(0)

        // Both binders are registered so that list_desc strings and TeamHeatEntity rows can each
        // render.
        getAdapter().a(String::class.java,StringItemViewBinder())
        getAdapter().a(TeamHeatEntity::class.java,TeamHeatItemViewBinder())

        viewModel.result.observe(this, object : Observer<BaseEntity<TeamHeatEntityVO>> {
            override fun onChanged(entity: BaseEntity<TeamHeatEntityVO>?) {
                entity?.let {
                    if (it.isSuccess(this@AnimalHeatListActivity)) {
                        // The server sends has_more as an int; only 1 enables paging.
                        this@AnimalHeatListActivity.hasMore = it.data.has_more == 1
                        val list: MutableList<Any> = ArrayList()
                        // In displayMode 1 the description string goes first, above the rows or
                        // the empty placeholder.
                        if(displayMode == 1){
                            list.add(entity.data.list_desc)
                        }
                        // An empty page shows the empty entity as a row instead of an empty list.
                        if (it.data.list.isEmpty()) {
                            list.add(this@AnimalHeatListActivity.getEmptyEntity())
                        } else {
                            list.addAll(it.data.list)
                        }
                        setListData(list)
                    } else {
                        // Any non-success result, including a posted failure, switches to the
                        // error state.
                        this@AnimalHeatListActivity.loadError()
                    }
                }
            }
        })
    }

    /**
     * Each load sends the current displayMode, which also decides whether the description row is
     * added.
     */
    override fun loadData(flags: Int) {
        super.loadData(flags)
        viewModel.loadHeat(teamId, displayMode)
    }
}
