/*
 * Builds the welfare screen by flattening one MTWelfareEntityVo into a mixed list of titles,
 * separators and entities. The adapter renders each item with the binder registered for its
 * runtime class. setupViews starts the load, registers six binders keyed by class and observes
 * welfarePrivilegeResult with the fragment as owner. On success the observer lays out the invite
 * section, an optional super-invite section and every welfare group in a fixed order, then passes
 * the flat list to setItems. On failure it only calls showItems.
 */
package com.lanlaria.mixpacetime.ui.fragment

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment
import com.lanlaria.base.widget.RemindView
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.ListRefreshBinding
import com.lanlaria.mixpacetime.entity.InviteInfoEntity
import com.lanlaria.mixpacetime.entity.InviteSuperInfoEntity
import com.lanlaria.mixpacetime.entity.MTInviteCodeEntity
import com.lanlaria.mixpacetime.entity.MTWelfareEntity
import com.lanlaria.mixpacetime.entity.MTWelfareEntityVo
import com.lanlaria.mixpacetime.itemviewbinder.InviteCodeViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.InvitePrivilegeViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.LanlariaTimeInviteSuperPrivilegeViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.TimeLineViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.WelfareTitleViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.WelfareViewBinder
import com.lanlaria.mixpacetime.ui.activity.LanlariaTimeHomeActivity
import com.lanlaria.mixpacetime.viewmodel.WelfarePrivilegeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WelfarePrivilegeFragment : BaseMvvmMultiTypeListFragment<WelfarePrivilegeViewModel, ListRefreshBinding>() {

    private var privilegeObserver: Observer<BaseEntity<MTWelfareEntityVo>>? = null

    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvList
    }

    override fun getViewModelClass(): Class<WelfarePrivilegeViewModel> {
        return WelfarePrivilegeViewModel::class.java;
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
        fun create(): WelfarePrivilegeFragment {
            return WelfarePrivilegeFragment()
        }
    }

    override fun setupViews() {
        super.setupViews()
        loadData(0)
        adapter.register(String::class.java, WelfareTitleViewBinder())
        // boxed Integer class, since the list holds boxed separator items
        adapter.register(Int::class.javaObjectType, TimeLineViewBinder())
        adapter.register(InviteInfoEntity::class.java, InvitePrivilegeViewBinder())
        adapter.register(MTWelfareEntity::class.java, WelfareViewBinder(this, recyclerView))
        // activity!! requires the fragment to be attached when setupViews runs, otherwise it
        // throws.
        adapter.register(MTInviteCodeEntity::class.java, InviteCodeViewBinder(activity!!))
        // This works only under LanlariaTimeHomeActivity, because the cast throws for any other
        // host; this binder also gets the view model.
        adapter.register(InviteSuperInfoEntity::class.java, LanlariaTimeInviteSuperPrivilegeViewBinder(activity as LanlariaTimeHomeActivity, viewModel))
        // Observing with the fragment as owner outlives the view, so this observer is removed in
        // onDestroyView.
        val observer = Observer<BaseEntity<MTWelfareEntityVo>> { result: BaseEntity<MTWelfareEntityVo>? ->
            result?.let {
                if (it.isSuccess(activity)) {
                    // Only a has_more equal to 1 allows more pages.
                    hasMoreData = it.data.has_more == 1
                    // Holds values of several classes, since the adapter picks a binder by each
                    // item's class: a String becomes a title row, the Int 1 a timeline separator,
                    // and each entity its own row.
                    val list: MutableList<Any> = ArrayList()
                    // The invite section always comes first: its title, the invite entity itself,
                    // then any inner items.
                    list.add(it.data.invite_info.title)
                    list.add(it.data.invite_info)
                    if (it.data.invite_info.inner_list.isNotEmpty()) {
                        list.addAll(it.data.invite_info.inner_list)
                    }

                    // Inside this let, it refers to the super-invite info, not the result; when
                    // that info is null, the whole section is skipped, including its separator and
                    // title.
                    it.data?.invite_super_info?.let {
                        list.add(1)
                        list.add(it.title)
                        list.add(it)
                    }

                    // This separator between the invite sections and the welfare groups is added
                    // even when data.list is empty.
                    list.add(1)
                    if (it.data.list.isNotEmpty()) {
                        // Each group adds its title and then its inner items. For example, 2
                        // invite inner items, a super info and two groups of 3 items give 2 + 2 +
                        // 3 + 1 + 8 = 16 rows.
                        for (entity in it.data.list) {
                            list.add(entity.title)
                            list.addAll(entity.inner_list)
                        }
                    }
                    setItems(list)
                } else {
                    showItems()
                }
            }
        }
        privilegeObserver = observer
        viewModel.welfarePrivilegeResult.observe(this, observer)
    }

    override fun loadData(loadType: Int) {
        viewModel.loadWelfarePrivilege(loadType, page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        privilegeObserver?.let { viewModel.welfarePrivilegeResult.removeObserver(it) }
        privilegeObserver = null
    }

    override fun isRefreshEnabled(): Boolean {
        return false;
    }
}
