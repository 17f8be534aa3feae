/*
 * Shows the paged list of enterprise service orders, with each row drawn by
 * EnterpriseServiceOrderViewBinder. Each load state change requests the current page from the view
 * model. The orderList observer then sets hasMore and passes the list to showData, or shows the
 * failure state.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.mxpresso.entity.EnterpriseServiceOrderListEntity
import com.lanlaria.mxpresso.itemviewbinder.EnterpriseServiceOrderViewBinder
import com.lanlaria.mxpresso.viewmodel.EnterpriseServiceOrderListViewModel

//企业服务列表
class EnterpriseServiceOrderListActivity : BaseMvvmMultiTypeListActivity<EnterpriseServiceOrderListViewModel, ActivityBaseMultiRefreshListBinding>() {

    companion object {}

    override fun getViewModelClass(): Class<EnterpriseServiceOrderListViewModel>? {
        return EnterpriseServiceOrderListViewModel::class.java
    }

    override fun getTopPadding(): Float {
        return 1f
    }

    override fun initData() {
        // Starts the first load before the observer below is attached. LiveData still delivers its
        // latest value once observe is called.
        onLoadStateChanged(0)

        //标题
        binding.title.setTitle("企业服务")

        adapter.register(EnterpriseServiceOrderListEntity::class.java, EnterpriseServiceOrderViewBinder())

        viewModel.orderList.observe(this, Observer { entity ->
            entity?.let {
                if (entity.isSuccess(this)) {
                    // More pages are expected only when has_more is exactly 1.
                    hasMore = it.data.has_more == 1
                    showData(it.data.list!!)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // Each state change requests the page value held by the base class.
        viewModel.loadOrderList(page)
    }
}
