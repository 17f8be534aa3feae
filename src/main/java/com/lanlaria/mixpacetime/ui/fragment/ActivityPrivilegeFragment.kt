/*
 * Shows a list of NewsEntity items taken from the view model's activity-privilege result, and
 * reloads that list when an update-face or payment-success event arrives on the EventBus.
 * setupViews registers for events, starts the first load, maps NewsEntity rows to
 * ActivityViewBinder and attaches one forever observer. The observer is kept in a field so
 * onDestroyView can detach it and then unregister from the bus. Both loadData and onMineEvent go
 * through loadActivityPrivilege with the base class's page, and every result comes back through
 * that single observer.
 */
package com.lanlaria.mixpacetime.ui.fragment

import android.support.v7.widget.RecyclerView
import android.arch.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.NewsEntity
import com.lanlaria.base.ui.BaseActivity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment
import com.lanlaria.base.widget.RemindView
import com.lanlaria.common.ActivityFromEnum
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.ListRefreshBinding
import com.lanlaria.mixpacetime.entity.MTNewsEntityVo
import com.lanlaria.mixpacetime.itemviewbinder.ActivityViewBinder
import com.lanlaria.mixpacetime.viewmodel.ActivityPrivilegeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityPrivilegeFragment : BaseMvvmMultiTypeListFragment<ActivityPrivilegeViewModel, ListRefreshBinding>() {

    /**
     * Holds the exact observer instance added in setupViews so it can be removed later; it is null
     * before setupViews and after the view is destroyed.
     */
    private var privilegeObserver: Observer<BaseEntity<MTNewsEntityVo>>? = null

    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvList
    }

    override fun getViewModelClass(): Class<ActivityPrivilegeViewModel> {
        return ActivityPrivilegeViewModel::class.java;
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
        fun create(): ActivityPrivilegeFragment {
            return ActivityPrivilegeFragment()
        }
    }

    override fun setupViews() {
        super.setupViews()
        // EventBus throws if a subscriber that is already registered registers again, so this
        // check lets setupViews run on a rebuilt view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loadData(0)
        // The host activity must be a BaseActivity, otherwise this cast throws.
        adapter.register(NewsEntity::class.java, ActivityViewBinder(recyclerView, activity as BaseActivity<*>, ActivityFromEnum.MY_ACTIVITY_ACTIVITY_MT))
        // observeForever is not bound to the view lifecycle, so this observer is removed in
        // onDestroyView.
        val observer = Observer<BaseEntity<MTNewsEntityVo>> { result: BaseEntity<MTNewsEntityVo>? ->
            result?.let {
                if (it.isSuccess(activity)) {
                    // Only a has_more of exactly 1 allows further pages; 0 or any other value
                    // stops paging.
                    hasMoreData = it.data.has_more == 1
                    setItems(it.data.list)
                } else {
                    // On an unsuccessful result no new rows are set, and the base class's
                    // showItems is called instead.
                    showItems()
                }
            }
        }
        privilegeObserver = observer
        viewModel.activityPrivilegeResult.observeForever(observer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Every other event type is ignored.
        if (eventMessage.type == EventMessage.EventType.UpdateActivityFace || eventMessage.type == EventMessage.EventType.PaySuccess) {
            XLog.d(">>>>>> mCurrentPage$page")
            // Reloads with load type 1 and the current page, unlike the first load, which uses
            // type 0.
            viewModel.loadActivityPrivilege(1, page)
        }
    }

    override fun loadData(loadType: Int) {
        viewModel.loadActivityPrivilege(loadType, page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        privilegeObserver?.let { viewModel.activityPrivilegeResult.removeObserver(it) }
        privilegeObserver = null
        EventBus.getDefault().unregister(this)
    }

    override fun isRefreshEnabled(): Boolean {
        return false;
    }
}
