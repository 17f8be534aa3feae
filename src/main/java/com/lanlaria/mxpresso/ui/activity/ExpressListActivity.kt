/*
 * Shows the paged record list using the multi-type list base class, with ExpressListEntity rows
 * rendered by ExpressViewBinder. Each onLoadStateChanged requests the current page, and the
 * expressList observer sets hasMore and shows the rows or the failure state. Cancel-order and
 * pay-success events restart loading from state 0, and open starts this screen through the
 * "/expressList" route.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.entity.ExpressListEntity
import com.lanlaria.mxpresso.itemviewbinder.ExpressViewBinder
import com.lanlaria.mxpresso.viewmodel.ExpressListViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpressListActivity : BaseMvvmMultiTypeListActivity<ExpressListViewModel, ActivityBaseMultiRefreshListBinding>() {
    override fun getViewModelClass(): Class<ExpressListViewModel> {
        return ExpressListViewModel::class.java
    }


    override fun initData() {
        EventBus.getDefault().register(this)
        // Initial load; the override also requests the first page from the view model.
        onLoadStateChanged(0)
        binding.title.setTitle("领取记录")

        adapter.register(ExpressListEntity::class.java, ExpressViewBinder())
        viewModel.expressList.observe(this, Observer {
            it?.apply {
                if (it.isSuccess(this@ExpressListActivity)) {
                    // The server marks further pages with has_more == 1; any other value ends
                    // paging.
                    hasMore = it.data.has_more == 1
                    // Throws if a successful response carries a null list.
                    showData(it.data.list!!)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        // Either event type reloads the list through state 0.
        if (eventMessage.type == EventMessage.EventType.cancelBrocadeOrder || eventMessage.type == EventMessage.EventType.PaySuccess) {
            onLoadStateChanged(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The base class updates its state first, then the current page is requested.
     */
    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        viewModel.loadExpressList(page)
    }

    override fun getTopPadding(): Float {
        return 1F
    }

    companion object Navigator {

        fun open(context: Context) {
            DefaultUriRequest(context, "/expressList")
                    .start()
        }
    }

}
