/*
 * Shows a paged list of points-exchange goods. initData sets the title, starts the first load
 * through onLoadStateChanged(0), and registers PointItemViewBinder for PointItem rows. Each
 * successful goodPage response records whether more pages exist and passes its list to showData. A
 * failed response shows the request-failed state. Every onLoadStateChanged call asks the view
 * model for the page held in the base class's page field.
 */
package com.lanlaria.android.lanlaria.activity

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PointExchangeListBinding
import com.lanlaria.android.lanlaria.ItemViewBinder.PointItemViewBinder
import com.lanlaria.android.lanlaria.viewmodel.PointExchangeListViewModel
import com.lanlaria.base.entity.PointItem
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity

class PointExchangeListActivity : BaseMvvmMultiTypeListActivity<PointExchangeListViewModel, PointExchangeListBinding>() {
    /**
     * Replaces the base layout manager with a FlexboxLayoutManager that uses the same direction
     * and wrap values as MoreAppActivity.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        return layoutManager
    }

    override fun getViewModelClass(): Class<PointExchangeListViewModel> {
        return PointExchangeListViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_point_exchange_list
    }

    override fun initData() {
        binding.commontBar.setTitle("积分兑换")
        onLoadStateChanged(0)

        getAdapter().register(PointItem::class.java, PointItemViewBinder())

        viewModel.goodPage.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                if (baseEntity.isSuccess(this)) {
                    // Only a has_more of exactly 1 sets hasMore to true. A value of 0, or any
                    // other value, sets it to false.
                    hasMore = baseEntity.data.has_more == 1
                    showData(baseEntity.data.list)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    override fun onLoadStateChanged(type: Int) {
        super.onLoadStateChanged(type)
        viewModel.loadGoods(page)
    }
}
