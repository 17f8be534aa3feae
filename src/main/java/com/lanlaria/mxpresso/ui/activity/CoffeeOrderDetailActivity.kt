/*
 * Shows one coffee order, fetched by its code, and leads an unpaid order into payment. The code
 * comes from the intent extra "order_code", which Navigator.open sets. Every load goes through
 * handleStatus, which asks the view model to reload. The orderDetail observer then fills the
 * binding, shows or hides the delivery fields and the pay bar, and hands the goods to a list
 * adapter. The throttled pay button routes to the pay center, and an EventBus PaySuccess message
 * triggers another reload; registration with EventBus happens in initContent and is undone in
 * onDestroy.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.common.PayWhereStatus
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.CoffeeOrderDetailBinding
import com.lanlaria.mxpresso.entity.DeliveryWayEnum
import com.lanlaria.mxpresso.entity.StoreOrderStatusEnum
import com.lanlaria.mxpresso.ui.adapter.ConfirmOrderItemListAdapter
import com.lanlaria.mxpresso.viewmodel.ConfirmOrderViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class CoffeeOrderDetailActivity : BaseMvvmActivity<ConfirmOrderViewModel, CoffeeOrderDetailBinding>() {

    companion object Navigator {
        /**
         * Routes by the "/orderDetail" path rather than by class, passing the code under the same
         * "order_code" key that initContent reads back.
         */
        fun open(context: Context,orderCode:String) {
            DefaultUriRequest(context, "/orderDetail").putExtra("order_code",orderCode).start()
        }
    }

    private lateinit var orderCode: String
    override fun getViewModelClass(): Class<ConfirmOrderViewModel> = ConfirmOrderViewModel::class.java

    override fun getLayoutId(): Int = R.layout.mxpresso_order_detail_activity

    override fun initContent() {
        EventBus.getDefault().register(this)
        // A missing extra becomes an empty code; the pay button then does nothing, though the
        // detail is still requested with that empty code.
        orderCode = intent.getStringExtra("order_code") ?: ""
        // Triggers the first load; the title set next stays only until the observer replaces it
        // with the order's status_name.
        handleStatus(0)
        binding.toolbar.setTitle("待支付")
        // throttleFirst keeps only the first click in each 400 ms window, so a double tap, or the
        // automatic click below landing next to a manual one, opens the pay center once.
        RxView.clicks(binding.btnPay).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe {
            if (!TextUtils.isEmpty(orderCode)) {
                // True only when the loaded order's is_coffee equals 1; before any order has
                // loaded, binding.orderDetail is null and the flag becomes false.
                AppConfig.isLoggedInFlag = binding.orderDetail?.is_coffee == 1
                AppConfig.setPayWhereStatus(PayWhereStatus.COFFEE)
                DefaultUriRequest(this, "/payCenter")
                        .putExtra("order_code", orderCode)
                        .putExtra("order_type", OrderTypeEnum.COFFEE.type).start()
            }
        }
        viewModel.orderDetail.observe(this, Observer {
            if (it != null) {
                if (it.isSuccess(this)) {
                    binding.orderDetail = it.data
                    // Self pickup hides the use-date and room rows, and any other delivery way
                    // shows them again, so each emission sets them explicitly.
                    if (it.data.delivery_way == DeliveryWayEnum.SELF.status) {
                        binding.tvUseDateTitle.visibility = View.GONE
                        binding.tvUseDate.visibility = View.GONE
                        binding.tvRoomNameTitle.visibility = View.GONE
                        binding.tvRoomName.visibility = View.GONE
                        binding.tvUseDateTitle.visibility = View.GONE
                        binding.tvUseDate.visibility = View.GONE
                    } else {
                        binding.tvUseDateTitle.visibility = View.VISIBLE
                        binding.tvUseDate.visibility = View.VISIBLE
                        binding.tvRoomNameTitle.visibility = View.VISIBLE
                        binding.tvRoomName.visibility = View.VISIBLE
                        binding.tvUseDateTitle.visibility = View.VISIBLE
                        binding.tvUseDate.visibility = View.VISIBLE
                    }
                    if (it.data.status == StoreOrderStatusEnum.GO_PAY.status) {
                        binding.clBottom.visibility = View.VISIBLE
                        // An unpaid order goes straight on to the payment page
                        binding.btnPay.performClick()
                    } else {
                        binding.clBottom.visibility = View.GONE
                    }
                    // The label is "实付" only for PAYED status; every other status, including
                    // unpaid, shows "应付" before the total.
                    binding.tvMoney.text = String.format("%s：%s", if (it.data.status == StoreOrderStatusEnum.PAYED.status) "实付" else "应付", it.data.total_price)
                    binding.toolbar.setTitle(it.data.status_name)
                    val layoutManager = LinearLayoutManager(this)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    // A new layout manager and adapter are built on each successful emission,
                    // replacing the previous list.
                    val adapter = ConfirmOrderItemListAdapter(it.data.order_goods)
                    binding.rvGoods.layoutManager = layoutManager
                    binding.rvGoods.adapter = adapter
                    hideLoading()
                } else {
                    showRequestFailed()
                }
            }
        })
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.PaySuccess) {
            // Reloads the order so its new status replaces the pay prompt; other message types are
            // ignored.
            handleStatus(3)
        }
    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.loadOrderDetail(orderCode)
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
