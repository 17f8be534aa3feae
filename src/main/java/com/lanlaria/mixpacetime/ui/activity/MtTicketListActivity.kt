/*
 * Shows a paged list of MTActivityTicketEntity rows drawn by TicketViewBinder, with each page
 * loaded through TicketListViewModel. onLoadStateChanged is the single entry that requests the
 * current page: initData calls it first, and pay or face events call it again with status 1. Each
 * successful result sets hasMore and hands the list to showData.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.R
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.entity.MTActivityTicketEntity
import com.lanlaria.mixpacetime.itemviewbinder.TicketViewBinder
import com.lanlaria.mixpacetime.viewmodel.TicketListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MtTicketListActivity :
    BaseMvvmMultiTypeListActivity<TicketListViewModel, ActivityBaseMultiRefreshListBinding>() {
    override fun getViewModelClass(): Class<TicketListViewModel> {
        return TicketListViewModel::class.java
    }

    override fun createEmptyEntity(): EmptyEntity {
        // Placeholder text and drawable shown when the list is empty; the drawable comes from the
        // base module's R.
        return EmptyEntity("暂无参加的活动", R.drawable.integral_empty)
    }

    override fun initData() {
        onLoadStateChanged(0)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.title.setTitle("我的票券")
        // The binder is registered before any data arrives, so rows of this class always have a
        // binder when showData runs.
        adapter.register(
            MTActivityTicketEntity::class.java, TicketViewBinder(this)
        )
        viewModel.ticketListResult.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (!it.isSuccess(this)) {
                showRequestFailed()
                return@Observer
            }
            // A has_more of 1 gives true; 0 or any other value stops further paging.
            hasMore = it.data.has_more == 1
            showData(it.data.list)
        })
    }

    override fun getTopPadding(): Float {
        return 1.0f
    }

    override fun onLoadStateChanged(status: Int) {
        super.onLoadStateChanged(status)
        // page is managed by the base class; status is only forwarded to it.
        viewModel.loadTicketList(page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Only payment-success and activity-face events reload the list; all other events are
        // ignored.
        if (eventMessage.getType() == EventMessage.EventType.PaySuccess || eventMessage.getType() == EventMessage.EventType.UpdateActivityFace) {
            onLoadStateChanged(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded registration in initData.
        EventBus.getDefault().unregister(this)
    }
}
