/*
 * Shows one enterprise service order, looked up by the code passed in the intent. handleStatus
 * asks the view model for the order detail. The orderDetail observer then binds the result into
 * the layout, adjusts which titles show by delivery way, builds the price label and goods list,
 * and retitles the screen with the order's status name. Payment bus events trigger a reload, so
 * the page refreshes after a payment event arrives.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.OrderDetailBinding
import com.lanlaria.mxpresso.entity.DeliveryWayEnum
import com.lanlaria.mxpresso.entity.StoreOrderStatusEnum
import com.lanlaria.mxpresso.ui.adapter.ConfirmOrderItemListAdapter
import com.lanlaria.mxpresso.viewmodel.EnterpriseServiceOrderDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//企业服务订单详情
class EnterpriseServiceOrderDetailActivity : BaseMvvmActivity<EnterpriseServiceOrderDetailViewModel, OrderDetailBinding>() {

    /**
     * Must be set before handleStatus runs, because that method reads it, so initContent assigns
     * it first. A missing extra becomes an empty string.
     */
    private lateinit var orderCode: String

    companion object {}

    override fun getViewModelClass(): Class<EnterpriseServiceOrderDetailViewModel>? {
        return EnterpriseServiceOrderDetailViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.mxpresso_enterprise_service_order_detail_activity

    override fun initContent() {
        EventBus.getDefault().register(this)

        orderCode = intent.getStringExtra("order_code") ?: ""

        handleStatus(0)

        //标题
        binding.titleView.setTitle("订单详情")
        viewModel.orderDetail.observe(this, Observer { entity ->
            entity?.let {
                // A failed response switches the screen to the failure state instead of binding
                // data.
                if (entity.isSuccess(this)) {

                    binding.setOrderDetail(entity.data)

                    // Self delivery hides the use date and room name titles, and any other
                    // delivery way shows them.
                    if (entity.data.delivery_way == DeliveryWayEnum.SELF.status) {
                        binding.tvUseDateTitle.visibility = View.GONE
                        binding.tvUseDateTitle.visibility = View.GONE
                        binding.tvRoomNameTitle.visibility = View.GONE
                        binding.tvRoomNameTitle.visibility = View.GONE
                        binding.tvUseDateTitle.visibility = View.GONE
                        binding.tvUseDateTitle.visibility = View.GONE
                    } else {
                        binding.tvUseDateTitle.visibility = View.VISIBLE
                        binding.tvUseDateTitle.visibility = View.VISIBLE
                        binding.tvRoomNameTitle.visibility = View.VISIBLE
                        binding.tvRoomNameTitle.visibility = View.VISIBLE
                        binding.tvUseDateTitle.visibility = View.VISIBLE
                        binding.tvUseDateTitle.visibility = View.VISIBLE
                    }

                    if (entity.data.status == StoreOrderStatusEnum.GO_PAY.status) {
                        binding.clBottom.visibility = View.GONE
                        // For orders awaiting payment, this simulates a tap and fires whatever
                        // click listener llGoPay has.
                        binding.llGoPay.performClick()
                    } else {
                        binding.clBottom.visibility = View.GONE
                    }

                    // The label prefix depends on status. With a total_price of 88.00, a paid
                    // order reads 实付：88.00 and any other status reads 应付：88.00.
                    val money = String.format("%s：%s", if (entity.data.status == StoreOrderStatusEnum.PAYED.status) "实付" else "应付", entity.data.total_price)
                    binding.tvMoney.text = money

                    //标题
                    binding.titleView.setTitle(entity.data.status_name)

            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            // A new layout manager and adapter are set each time a detail arrives, replacing the
            // previous goods list.
            val adapter = ConfirmOrderItemListAdapter(entity.data.order_goods)

            binding.rvGoods.layoutManager = layoutManager
            binding.rvGoods.adapter = adapter

                    onLoadMore()
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.PaySuccess -> {
                // Both payment events reload the order detail through handleStatus.
                handleStatus(3)
            }
            EventMessage.EventType.UpdateMTPaySuccess -> {
                handleStatus(3)
            }
            else -> {
            }
        }
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.loadOrderDetail(orderCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
