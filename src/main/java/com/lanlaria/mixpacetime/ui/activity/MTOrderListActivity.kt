/*
 * Lists the member orders page by page and reloads when course or order events arrive. initData
 * calls onLoadStateChanged(0), registers on EventBus only if not already registered, binds
 * MTOrderListEntity rows to OrderListViewBinder and observes orderListLiveData. onLoadStateChanged
 * passes the state and the base class's current page to viewModel.loadOrderList. Each successful
 * result sets hasMore and hands the list to showData.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.entity.MTOrderListEntity
import com.lanlaria.mixpacetime.entity.MTOrderListEntityVo
import com.lanlaria.mixpacetime.itemviewbinder.OrderListViewBinder
import com.lanlaria.mixpacetime.viewmodel.MTOrderListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTOrderListActivity : BaseMvvmMultiTypeListActivity<MTOrderListViewModel, ActivityBaseMultiRefreshListBinding>() {

    companion object {}

    override fun getViewModelClass(): Class<MTOrderListViewModel> = MTOrderListViewModel::class.java

    override fun getTopPadding(): Float = 1F

    override fun initData() {
        // The first request goes out before the observer is attached; LiveData still delivers its
        // latest value to the observer once the activity is active.
        onLoadStateChanged(0)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.title.setTitle("知识会员订单")
        adapter.register(MTOrderListEntity::class.java,OrderListViewBinder())
        // The observer is tied to this activity's lifecycle and is removed when it is destroyed.
        viewModel.orderListLiveData.observe(this, object :Observer<BaseEntity<MTOrderListEntityVo>?>{
            override fun onChanged(t: BaseEntity<MTOrderListEntityVo>?) {
                if(t!=null){
                    if(t.isSuccess(this@MTOrderListActivity)){
                        // Only has_more equal to 1 allows further pages; 0 or any other value
                        // stops paging.
                        hasMore=t.data.has_more==1
                        showData(t.data.list)

                    }else showRequestFailed()
                }
            }

        })
    }

    override fun onLoadStateChanged(status: Int) {
        super.onLoadStateChanged(status)
        viewModel.loadOrderList(status,page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Either event reloads the list with state 1.
        if (eventMessage.type == EventMessage.EventType.UpdateCourseFace
            ||eventMessage.type == EventMessage.EventType.UpdateCourseOrderList) {
            onLoadStateChanged(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
