/*
 * Shows a paged list of print orders for the team id passed in the intent, rendering each
 * PrintOrderDetailListEntity with PrintOrderViewBinder. Each load state change from the base list
 * activity requests the current page. The response sets hasMore from has_more and passes the list
 * to showData. Cancel and PaySuccess events from the EventBus, such as those the detail screen
 * posts, restart loading with state 0.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntityVo
import com.lanlaria.mxpresso.itemviewbinder.PrintOrderViewBinder
import com.lanlaria.mxpresso.viewmodel.PrintOrderListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrintOrderListActivity : BaseMvvmMultiTypeListActivity<PrintOrderListViewModel, ActivityBaseMultiRefreshListBinding>() {
    override fun getViewModelClass(): Class<PrintOrderListViewModel> {
        return PrintOrderListViewModel::class.java
    }

    override fun initData() {
        // Paired with unregister in onDestroy; without it the list would not refresh after cancel
        // or payment events.
        EventBus.getDefault().register(this)
        onLoadStateChanged(0)
        binding.title.setTitle("云打印")
        adapter.register(PrintOrderDetailListEntity::class.java, PrintOrderViewBinder())
        viewModel.orderListLiveData().observe(this, Observer { handleOrderList(it) })
    }

    private fun handleOrderList(it: BaseEntity<PrintOrderDetailListEntityVo>?) {
        it?.let {
            if (it.isSuccess(this)) {
                // Only a has_more value of exactly 1 allows further pages; 0 or any other value
                // stops paging.
                hasMore = it.data.has_more == 1
                // Throws if a successful response carries a null list.
                showData(it.data.list!!)
            } else {
                showRequestFailed()
            }
        }
    }

    /*****************************支付结果回执****************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.cancelBrocadeOrder
            ||eventMessage.type == EventMessage.EventType.PaySuccess) {
            onLoadStateChanged(0)
        }
    }

    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // The team id is read from the intent on every load; getStringExtra gives null when the
        // extra is absent, and that null is passed on as is.
        viewModel.loadOrderList(page, intent.getStringExtra("teamId"))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getTopPadding(): Float {
        return 1.0f
    }

    companion object
}
