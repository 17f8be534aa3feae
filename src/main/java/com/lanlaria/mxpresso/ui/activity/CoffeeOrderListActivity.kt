/*
 * Lists coffee orders page by page, each row drawn by CoffeeOrderViewBinder. Loads start from
 * onLoadStateChanged, which asks the view model for the current page. The orderList observer then
 * sets hasMore and passes that page's list to showData, or shows the failure state.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.mxpresso.entity.OrderDetailListEntity
import com.lanlaria.mxpresso.itemviewbinder.CoffeeOrderViewBinder
import com.lanlaria.mxpresso.viewmodel.CoffeeOrderListViewModel

class CoffeeOrderListActivity : BaseMvvmMultiTypeListActivity<CoffeeOrderListViewModel, ActivityBaseMultiRefreshListBinding>() {

    companion object {}

    override fun getViewModelClass(): Class<CoffeeOrderListViewModel> = CoffeeOrderListViewModel::class.java
    override fun initData() {
        onLoadStateChanged(0)
        binding.title.setTitle("商城订单")
        adapter.register(OrderDetailListEntity::class.java, CoffeeOrderViewBinder())
        viewModel.orderList.observe(this, Observer {
            if (it != null) {
                if (it.isSuccess(this)) {
                    // Only has_more equal to 1 allows another page; any other value ends paging.
                    hasMore = it.data.has_more == 1
                    showData(it.data.list!!)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    override fun getTopPadding(): Float = 1f

    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // Each state change, including the initial one from initData, requests whatever page value
        // the inherited page field holds at that moment.
        viewModel.loadOrderList(page)
    }
}
