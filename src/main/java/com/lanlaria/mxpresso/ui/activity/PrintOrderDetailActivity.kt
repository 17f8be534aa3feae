/*
 * Shows one print order's detail, loaded by the order id from the intent, and lets the user cancel
 * or pay it while it is unpaid. Every load goes through handleStatus, which runs the base status
 * handling and then asks the view model for the detail. Results arrive through orderDetailLiveData
 * in handleOrderDetail, which stores orderCode and fills the binding, file list and bottom bar.
 * Both buttons read orderCode, so they do nothing until a detail response has succeeded. A
 * successful result from the cancel button's request, or a PaySuccess event from the EventBus,
 * triggers a reload; the cancel path also posts cancelBrocadeOrder for other subscribers.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.common.PayWhereStatus
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.PrintOrderPayBinding
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity
import com.lanlaria.mxpresso.entity.PrintStatus
import com.lanlaria.mxpresso.ui.adapter.PrintOrderItemAdapter
import com.lanlaria.mxpresso.viewmodel.PrintOrderDetailViewModel
import com.lanlaria.utils.ToastUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrintOrderDetailActivity : BaseMvvmActivity<PrintOrderDetailViewModel, PrintOrderPayBinding>() {
    override fun getViewModelClass(): Class<PrintOrderDetailViewModel> = PrintOrderDetailViewModel::class.java

    override fun getLayoutId(): Int = R.layout.mxpresso_print_order_detail_activity

    private lateinit var orderId: String
    private var orderCode: String = ""

    override fun initContent() {
        // Paired with unregister in onDestroy; without this registration onMyRiceEvent never
        // receives payment events.
        EventBus.getDefault().register(this)
        // Falls back to an empty string when the extra is missing, so the lateinit field is always
        // set before handleStatus(0) passes it to loadOrderDetail.
        orderId = intent?.getStringExtra("orderId") ?: ""
        handleStatus(0)
        binding.titleView.setTitle("订单详情")
        RxView.clicks(binding.cancelButton)
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe {
                // orderCode is only set once a detail response succeeds; a tap before that returns
                // here without showing the loading indicator.
                if (TextUtils.isEmpty(orderCode))return@subscribe
                showLoading()
                viewModel.printOrderByCode(orderCode)
            }
        RxView.clicks(binding.goPayButton)
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe {
                // Same guard as the cancel button: without a loaded order code the pay center
                // route is never started.
                if (TextUtils.isEmpty(orderCode))return@subscribe
                AppConfig.setPayWhereStatus(PayWhereStatus.PRINT)
                val router = DefaultUriRequest(this, "/payCenter")
                    .putExtra("order_code", orderCode)
                    .putExtra("order_type", OrderTypeEnum.PRINT.type)
                router.start()
            }
        viewModel.printResultLiveData().observe(this, Observer { handleCancelResult(it) })
        viewModel.orderDetailLiveData().observe(this, Observer { handleOrderDetail(it) })
    }

    private fun handleCancelResult(it: BaseEntity<Any>?) {
        // Null results are ignored. Loading is dismissed for any non-null result, but only a
        // successful one reloads the detail, notifies subscribers and shows the message.
        it?.let { baseEntity ->
            dismissLoading()
            if (baseEntity.isSuccess(this)) {
                handleStatus(0)
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.cancelBrocadeOrder))
                ToastUtils.show(this, baseEntity.message)
            }
        }
    }

    private fun handleOrderDetail(it: BaseEntity<PrintOrderDetailListEntity>?) {
        it?.let {baseEntity ->
            if (baseEntity.isSuccess(this)) {
                binding.setEntity(baseEntity.data)
                orderCode = baseEntity.data.order_code
                // A new layout manager and adapter are built on every successful load, replacing
                // the previous list rather than updating it.
                val manager = LinearLayoutManager(this)
                manager.orientation = LinearLayoutManager.VERTICAL
                val itemAdapter = PrintOrderItemAdapter(baseEntity.data.print_files)
                binding.rvPrint.layoutManager = manager
                binding.rvPrint.adapter = itemAdapter
                // For an unpaid order with has_print of 1, the buttons and the line both show.
                // With has_print of 0, only the line shows. For any other status, both are hidden.
                if (baseEntity.data.status == PrintStatus.UNPAY.type) {
                    binding.bottomLayout.visibility = if (baseEntity.data.has_print == 1) View.VISIBLE else View.GONE
                    binding.bottomLine.visibility = View.VISIBLE
                } else {
                    binding.bottomLayout.visibility = View.GONE
                    binding.bottomLine.visibility = View.GONE
                }
                binding.orderTypeTitle.text = String.format("云打印（%s）", baseEntity.data.space_name)
                // Only the PAYED status gets the first prefix; every other status gets the second.
                binding.totalMoney.text = String.format("%s: %s", if (baseEntity.data.status == PrintStatus.PAYED.type) "实付" else "应付", baseEntity.data.order_pay_price)
                hideLoading()
            } else {
                // On failure orderCode keeps its previous value, so buttons still act on an
                // earlier loaded order.
                showError()
            }
        }
    }

    /*****************************支付结果回执****************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.PaySuccess) {
            handleStatus(3)
        }
    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // Every status change reloads the detail, including the initial call from initContent and
        // the one after a PaySuccess event.
        viewModel.loadOrderDetail(orderId)
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The extra key must match the one initContent reads, or the detail loads with an empty
         * id.
         */
        fun open(context: Context, orderId: String) {
            val router = DefaultUriRequest(context, "/printOrderDetail")
                .putExtra("orderId", orderId)
            router.start()
        }
    }
}
