/*
 * Shows a list of MTSpaceEntity rows loaded through SpacePrivilegeViewModel, with refresh turned
 * off. setupViews starts the first load, maps MTSpaceEntity to SpaceViewBinder and observes
 * spacePrivilegeResult with the fragment as owner. Each result either supplies the rows and the
 * has-more flag or falls back to showItems, and onDestroyView removes the observer through the
 * stored reference.
 */
package com.lanlaria.mixpacetime.ui.fragment

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment
import com.lanlaria.base.widget.RemindView
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.ListRefreshBinding
import com.lanlaria.mixpacetime.entity.MTSpaceEntity
import com.lanlaria.mixpacetime.entity.MTSpaceEntityVo
import com.lanlaria.mixpacetime.itemviewbinder.SpaceViewBinder
import com.lanlaria.mixpacetime.viewmodel.SpacePrivilegeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SpacePrivilegeFragment : BaseMvvmMultiTypeListFragment<SpacePrivilegeViewModel, ListRefreshBinding>() {

    /**
     * Keeps the observer instance so onDestroyView can remove the same one that setupViews added.
     */
    private var privilegeObserver: Observer<BaseEntity<MTSpaceEntityVo>>? = null

    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvList
    }

    override fun getViewModelClass(): Class<SpacePrivilegeViewModel> {
        return SpacePrivilegeViewModel::class.java;
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_space_privilege_fragment;
    }

    override fun getRemindView(): RemindView {
        return mBinding.viewRemind
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.xRefreshView
    }

    companion object {
        fun create(): SpacePrivilegeFragment {
            return SpacePrivilegeFragment()
        }
    }

    override fun setupViews() {
        super.setupViews()
        // The load starts before the observer is attached, but LiveData hands its latest value to
        // an observer once it becomes active, so an early result is still delivered.
        loadData(0)
        adapter.register(MTSpaceEntity::class.java, SpaceViewBinder(this, recyclerView))
        // Observing with the fragment as owner outlives the view, so this observer is removed in
        // onDestroyView.
        val observer = Observer<BaseEntity<MTSpaceEntityVo>> { result: BaseEntity<MTSpaceEntityVo>? ->
            result?.let {
                if (it.isSuccess(activity)) {
                    // hasMoreData becomes true only when has_more equals 1.
                    hasMoreData = it.data.has_more == 1
                    setItems(it.data.list)
                } else {
                    // An unsuccessful result adds no rows; only the base class's showItems is
                    // called.
                    showItems()
                }
            }
        }
        privilegeObserver = observer
        viewModel.spacePrivilegeResult.observe(this, observer)
    }

    override fun loadData(loadType: Int) {
        // setupViews calls this with load type 0; the page always comes from the base class.
        viewModel.loadSpacePrivilege(loadType, page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        privilegeObserver?.let { viewModel.spacePrivilegeResult.removeObserver(it) }
        privilegeObserver = null
    }

    override fun isRefreshEnabled(): Boolean {
        return false;
    }
}
