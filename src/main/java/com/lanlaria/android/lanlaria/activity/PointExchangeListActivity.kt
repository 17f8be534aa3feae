package com.lanlaria.android.lanlaria.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PointExchangeListBinding
import com.lanlaria.android.lanlaria.itemviewbinder.PointItemViewBinder
import com.lanlaria.android.lanlaria.viewmodel.PointExchangeListViewModel
import com.lanlaria.base.entity.PointItem
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity

/**
 * Paged list of items that can be exchanged for points, shown in a wrapping flex grid.
 */
class PointExchangeListActivity : BaseMvvmMultiTypeListActivity<PointExchangeListViewModel, PointExchangeListBinding>() {
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.f(0)
        layoutManager.m(1)
        return layoutManager
    }

    override fun getViewModelClass(): Class<PointExchangeListViewModel> {
        return PointExchangeListViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_point_exchange_list
    }

    override fun initViews() {
        mBinding.commontBar.title = "积分兑换"
        loadData(0)

        // PointItem must be registered with the adapter before renderList receives its items.
        getAdapter().register(PointItem::class.java, PointItemViewBinder())

        viewModel.mBaseData.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                if (baseEntity.isSuccess(this)) {
                    // Further pages are requested only while the server reports has_more equal to
                    // 1.
                    hasMore = baseEntity.data.has_more == 1
                    renderList(baseEntity.data.list)
                } else {
                    loadError()
                }
            }
        })
    }

    override fun loadData(type: Int) {
        super.loadData(type)
        // The current page from the base class is passed, so paging follows whatever the base
        // loadData set.
        viewModel.loadData(page)
    }
}
