/*
 * Shows one order, fetched by its code, and lets the user pay it while it is unpaid. initContent
 * registers on EventBus, reads order_code from the intent and calls handleStatus(0). The override
 * of handleStatus always runs the base handling and then viewModel.loadOrder.
 * MTOrderDetailObserver binds each successful result, sets the amount label and shows the pay bar
 * only for UNPAY orders. A PaySuccess or UpdateMTPaySuccess event calls handleStatus(3), which
 * reloads the order so the screen shows its new status, and onDestroy releases the EventBus
 * registration.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.view.View
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.common.PayWhereStatus
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.OrderDetailBinding
import com.lanlaria.mixpacetime.entity.MTOrderListEntity
import com.lanlaria.mixpacetime.entity.MtOrderStatus
import com.lanlaria.mixpacetime.viewmodel.MTOrderViewModel
import com.safframework.ext.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTOrderDetailActivity : BaseMvvmActivity<MTOrderViewModel, OrderDetailBinding>() {

    companion object {
        fun startOrderDetail(
            context: Context,
            orderCode: String, showPay:Boolean) {
            // Opens the screen through the router path "/mtOrderDetail". When show_pay is true,
            // the observer goes straight to payment as soon as the loaded order turns out to be
            // unpaid.
            val builder = com.sankuai.waimai.router.common.DefaultUriRequest(context, "/mtOrderDetail").putExtra(
                "order_code", orderCode)
            builder.putExtra("show_pay", showPay)
            builder.start()
        }
    }

    /**
     * 观察订单信息
     */
    private class MTOrderDetailObserver(private val activity: MTOrderDetailActivity) : Observer<BaseEntity<MTOrderListEntity>?> {

        /**
         * A null result is ignored and a failed one shows the request-failed state.
         * executePendingBindings applies the order to the views at once, before tvMoney is set by
         * hand.
         */
        override fun onChanged(t: BaseEntity<MTOrderListEntity>?) {
            if (t != null) {
                if (t.isSuccess(activity)) {
                    activity.binding.setOrder(t.data)
                    activity.binding.executePendingBindings()
                    // The prefix is 实付 (paid) only when status equals PAYED.type and 应付 (due) for
                    // every other status, so an unpaid total of 99 reads "应付：99".
                    activity.binding.tvMoney.text = String.format("%s：%s",if(t.data.status==MtOrderStatus.PAYED.type)"实付" else"应付", t.data.order_total_price)

                    if (t.data.status == MtOrderStatus.UNPAY.type) {
                        activity.binding.clBottom.visibility = View.VISIBLE
                        // show_pay is checked on every successful load, so each reload of a
                        // still-unpaid order opened with show_pay true goes to the pay center
                        // again.
                        if(activity.intent.getBooleanExtra("show_pay", false)){
                            activity.goToPay(t.data.order_code)
                        }
                        activity.binding.clBottom.click {
                            activity.goToPay(t.data.order_code)
                        }
                    } else {
                        activity.binding.clBottom.visibility = View.GONE
                    }
                    activity.onLoadMore()
                } else {
                    activity.showRequestFailed()
                }
            }
        }

    }

    /**
     * Set in initContent before the first handleStatus call, and empty when the extra is missing;
     * every load request sends this value.
     */
    private lateinit var orderCode: String

    override fun getViewModelClass(): Class<MTOrderViewModel> = MTOrderViewModel::class.java
    override fun getLayoutId(): Int = R.layout.lanlaria_time_order_detail_activity
    override fun initContent() {
        EventBus.getDefault().register(this)
        orderCode = intent.getStringExtra("order_code")?:""
        handleStatus(0)
        binding.titleView.setTitle("订单详情")
        viewModel.orderLiveData.observe(this, MTOrderDetailObserver(this))
    }

    override fun isRefreshEnabled(): Boolean = false

    private fun goToPay(orderCode:String) {
        // Records MT_PAY as the payment source in AppConfig before the pay center opens with the
        // order code and OrderTypeEnum.MT.type.
        AppConfig.setPayWhereStatus(PayWhereStatus.MT_PAY)
        com.sankuai.waimai.router.common.DefaultUriRequest(this, "/payCenter").putExtra("order_code", orderCode)
            .putExtra("order_type", OrderTypeEnum.MT.type).start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.PaySuccess
            ||eventMessage.type == EventMessage.EventType.UpdateMTPaySuccess) {
            handleStatus(3)
        }
    }

    /**
     * Every status change, including the initial 0 and the 3 sent after payment, reloads the order
     * once the base class has handled the status.
     */
    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.loadOrder(orderCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
