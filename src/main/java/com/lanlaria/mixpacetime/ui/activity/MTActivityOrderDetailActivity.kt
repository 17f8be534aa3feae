/*
 * Shows one activity order, looked up by its order code, and offers pay and cancel actions while
 * the order is unpaid. initContent stores the code before the first handleStatus call, and every
 * handleStatus call reloads the order with it. Three LiveData results are observed.
 * courseOrderResult goes to OrderObserver, which fills the page. deleteOrderResult broadcasts
 * UpdateActivityFace and reloads. cancelOrderResult broadcasts PaySuccess, opens "/paySuccess" and
 * closes the screen. Because this activity subscribes to those same events, its own broadcasts
 * also reach onMyRiceEvent and trigger another reload.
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
import com.lanlaria.mixpacetime.databinding.CourseOrderBinding
import com.lanlaria.mixpacetime.entity.MTCourseOrderEntity
import com.lanlaria.mixpacetime.entity.MtOrderStatus
import com.lanlaria.mixpacetime.viewmodel.MTCourseOrderDetailViewModel
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动订单 - 详情
 */
class MTActivityOrderDetailActivity : BaseMvvmActivity<MTCourseOrderDetailViewModel, CourseOrderBinding>() {

    companion object {
        /**
         * The "order_code" extra is read back in initContent.
         */
        fun startOrderDetail(context: Context, orderCode: String, showPay: Boolean = false) {
            DefaultUriRequest(context, "/mtCourseOrderDetail")
                .putExtra("order_code", orderCode)
                .putExtra("showPay", showPay)
                .start()
        }
    }

    /**
     * The field must be assigned in initContent before handleStatus runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var orderCode: String

    override fun getViewModelClass(): Class<MTCourseOrderDetailViewModel> {
        return MTCourseOrderDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_course_order_detail_activity
    }

    override fun initContent() {
        EventBus.getDefault().register(this as Any)

        // A missing extra becomes "", and the order is still requested with that empty code.
        orderCode = intent.getStringExtra("order_code") ?: ""

        handleStatus(0)

        viewModel.courseOrderResult.observe(this, OrderObserver(this))

        viewModel.deleteOrderResult.observe(this, object : Observer<BaseEntity<MTCourseOrderEntity>> {
            override fun onChanged(entity: BaseEntity<MTCourseOrderEntity>?) {
                handleResult(entity)
            }

            fun handleResult(entity: BaseEntity<MTCourseOrderEntity>?) {
                entity?.let {
                    // Unlike the cancel observer, this one dismisses loading only when the result
                    // is non-null.
                    dismissLoading()
                    if (entity.isSuccess(this@MTActivityOrderDetailActivity)) {
                        // The event reaches every registered subscriber, including this activity's
                        // onMyRiceEvent, so together with the next line the order is requested
                        // twice.
                        EventBus.getDefault().post(EventMessage(EventMessage.EventType.UpdateActivityFace))
                        handleStatus(0)
                    }
                }
            }
        })
        viewModel.cancelOrderResult.observe(this, object : Observer<BaseEntity<Any>> {
            override fun onChanged(entity: BaseEntity<Any>?) {
                handleResult(entity)
            }

            fun handleResult(entity: BaseEntity<Any>?) {
                // Loading is dismissed even when the result is null.
                dismissLoading()
                entity?.let {
                    if (entity.isSuccess(this@MTActivityOrderDetailActivity)) {
                        EventBus.getDefault().post(EventMessage(EventMessage.EventType.PaySuccess))
                        // The pay source is set to ACTIVITY before "/paySuccess" opens, the same
                        // as in goToPay.
                        AppConfig.setPayWhereStatus(PayWhereStatus.ACTIVITY)
                        DefaultUriRequest(this@MTActivityOrderDetailActivity, "/paySuccess")
                            .putExtra("order_code", orderCode)
                            .start()
                        // Closing here removes the detail screen from the back stack, behind the
                        // success page.
                        finish()
                    }
                }
            }
        })
    }

    /**
     * These parameters shadow the orderCode field and come from the loaded entity.
     */
    private fun goToPay(orderCode: String, goodsId: String) {
        AppConfig.setPayWhereStatus(PayWhereStatus.ACTIVITY)
        DefaultUriRequest(this, "/payCenter")
            .putExtra("order_code", orderCode)
            .putExtra("order_type", OrderTypeEnum.ACTIVITY.type)
            .putExtra("goods_id", goodsId)
            .start()
    }

    class OrderObserver(val activity: MTActivityOrderDetailActivity) : Observer<BaseEntity<MTCourseOrderEntity>> {
        override fun onChanged(entity: BaseEntity<MTCourseOrderEntity>?) {
            handleResult(entity)
        }

        fun handleResult(entity: BaseEntity<MTCourseOrderEntity>?) {
            entity?.let {
                if (entity.isSuccess(activity)) {
                    activity.binding.setOrderEntity(entity.data)
                    activity.binding.executePendingBindings()

                    // For example, a PAYED order costing "99.00" shows "实付：99.00", with a
                    // full-width colon; every other status is labelled "应付".
                    val status = if (entity.data.status == MtOrderStatus.PAYED.type) "实付" else "应付"
                    val money = entity.data.order_pay_price
                    activity.binding.tvMoney.text = String.format("%s：%s", status, money)

                    // Only UNPAY orders show the bottom bar. Its click listeners are set again on
                    // each successful result, so they always act on the latest order code.
                    if (entity.data.status == MtOrderStatus.UNPAY.type) {
                        activity.binding.title.setTitle("待支付")
                        activity.binding.clBottom.visibility = View.VISIBLE
                        activity.binding.llGoPay.click {
                            activity.goToPay(entity.data.order_code, entity.data.goods_id)
                        }
                        activity.binding.llCancel.click {
                            activity.showLoading()
                            // The cancel button calls deleteCourseOrder, so its result arrives
                            // through deleteOrderResult, not cancelOrderResult.
                            activity.viewModel.deleteCourseOrder(entity.data.order_code)
                        }
                    } else {
                        activity.binding.title.setTitle("订单详情")
                        activity.binding.clBottom.visibility = View.GONE
                    }
                    activity.hideLoading()
                } else {
                    activity.showError()
                }
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type === EventMessage.EventType.PaySuccess ||
            eventMessage.type === EventMessage.EventType.UpdateActivityFace
        ) {
            // This reloads the order with the stored orderCode.
            handleStatus(0)
        }
    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // This is the only place the order is loaded, so every refresh path goes through
        // handleStatus.
        viewModel.loadCourseOrder(orderCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }
}
