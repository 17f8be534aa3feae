/*
 * Shows the ticket types for one activity, tracks the chosen coupon and sends the order either to
 * a payment screen or straight to the view model. onLoadStateChanged reads the activityId extra
 * and starts loadTicket, and three observed LiveData results from the view model drive the page.
 * The ticket result fills selectTicketEntity, picks ticketGoods at ticketIndex and binds the list.
 * Coupon picks arrive as EventBus messages and trigger a price reload. Both lateinit fields stay
 * unset until ticket data arrives.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.common.PayWhereStatus
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.TicketDetailBinding
import com.lanlaria.mixpacetime.entity.CouponEntity
import com.lanlaria.mixpacetime.entity.MTSelectTicketEntity
import com.lanlaria.mixpacetime.entity.TicketGoods
import com.lanlaria.mixpacetime.itemviewbinder.TicketItemViewBinder
import com.lanlaria.mixpacetime.viewmodel.MTSelectTicketViewModel
import com.lanlaria.photoviewer.PhotoViewer
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/***
 * 选择票种
 *
 */
class MTSelectTicketActivity : BaseMvvmMultiTypeListActivity<MTSelectTicketViewModel, TicketDetailBinding>() {
    /**
     * Index into goods_list read by updateTicketState; this class never changes it from 0, but it
     * is public, so other code holding this activity can set it, and it must stay below the list
     * size.
     */
    var ticketIndex = 0
    /**
     * Null means no coupon chosen; its id goes to the coupon picker, the pay center and the price
     * reload.
     */
    private var selectedCoupon: CouponEntity? = null

    private lateinit var ticketGoods: TicketGoods
    private lateinit var selectTicketEntity: MTSelectTicketEntity


    override fun getViewModelClass(): Class<MTSelectTicketViewModel> {
        return MTSelectTicketViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_select_ticket_activity
    }

    override fun isRefreshEnabled() = false
    /**
     * The isRegistered check keeps EventBus from registering this object twice, which EventBus
     * rejects with an exception.
     */
    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The override below calls loadTicket, so this starts the first request; LiveData still
        // hands its latest value to observers added afterwards.
        onLoadStateChanged(0)
        adapter.register(TicketGoods::class.java, TicketItemViewBinder(this))
        binding.titleView.setTitle("选择票种")

        viewModel.ticketResult.observe(this, Observer {
            it?.run {
                // updateTicketState runs before setEntity so showCoupon is already set when the
                // binding reads the entity.
                if (isSuccess(this@MTSelectTicketActivity)) {
                    selectTicketEntity = data
                    updateTicketState()
                    binding.setEntity(selectTicketEntity)
                    binding.executePendingBindings()
                    showData(selectTicketEntity.goods_list)
                    showCouponCount()
                } else {
                    showRequestFailed()
                }
            }
        })

        viewModel.goodsResult.observe(this, Observer {
            // Loading is dismissed before the null and success checks, so the spinner closes on
            // failure too.
            dismissLoading()
            it?.run {
                if (isSuccess(this@MTSelectTicketActivity)) {
                    // Only the price is replaced; the rest of the ticket entity from the first
                    // load is kept.
                    selectTicketEntity.price = data.order_pay_price
                    binding.setEntity(selectTicketEntity)
                    binding.executePendingBindings()
                }
            }
        })

        viewModel.payResult.observe(this, Observer {
            dismissLoading()
            it?.run {
                if (isSuccess(this@MTSelectTicketActivity)) {
                    // The PaySuccess event also reaches this activity's own subscriber, but finish
                    // has already been called.
                    finish()
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.PaySuccess))
                    AppConfig.setPayWhereStatus(PayWhereStatus.ACTIVITY)
                    DefaultUriRequest(this@MTSelectTicketActivity, "/paySuccess")
                        .putExtra("order_code", selectTicketEntity.order_code)
                        .start()
                }
            }
        })

        binding.ivPoster.click {
            // selectTicketEntity is lateinit, so a tap before the ticket data arrives is ignored.
            if (!::selectTicketEntity.isInitialized) return@click
            PhotoViewer.showImage(this@MTSelectTicketActivity,  selectTicketEntity.poster, it)
        }
        binding.tvCoupon.click {
            DefaultUriRequest(this@MTSelectTicketActivity, "/selectCoupon")
                .putExtra("account_id", selectTicketEntity.account_id)
                .putExtra("coupon_id", selectedCoupon?.id)
                .putExtra("orderId", selectTicketEntity.order_code)
                .start()
        }
        binding.tvOk.click {
            //是否需要支付
            if (!::ticketGoods.isInitialized) return@click
            // The price string is parsed as a BigDecimal, and compareTo ignores scale, so "0.00"
            // counts as zero and takes the loadGoods branch, while "12.5" opens the pay center.
            if (BigDecimal(selectTicketEntity.price).compareTo(BigDecimal.ZERO) > 0) {
               AppConfig.setPayWhereStatus(PayWhereStatus.ACTIVITY)
                DefaultUriRequest(this@MTSelectTicketActivity, "/payCenter")
                    .putExtra("order_code", selectTicketEntity.order_code)
                    .putExtra("order_type", OrderTypeEnum.ACTIVITY.type)
                    .putExtra("account_id", selectTicketEntity.account_id)
                    .putExtra("coupon_id", selectedCoupon?.id)
                    .putExtra("goods_id", ticketGoods.goods_id.toString())
                    .start()
            } else {
                showLoading()
                viewModel.loadGoods(
                    ticketGoods.goods_id.toString(),
                    selectTicketEntity.order_code,
                    selectTicketEntity.account_id,
                    if (ticketGoods.is_free == 1) null else selectedCoupon?.id
                )
            }
        }
    }


    private fun updateTicketState() {
        if (selectTicketEntity.goods_list.isNotEmpty()) {
            // ticketGoods stays unset when goods_list is empty, so any later click reading it
            // must check it first; ticketIndex must stay below the list size.
            ticketGoods = selectTicketEntity.goods_list[ticketIndex]
            // The coupon row is shown only for paid goods when coupons exist: is_free 0 with
            // coupon_count 2 gives true, while is_free 1 gives false whatever the count.
            selectTicketEntity.showCoupon = ticketGoods.is_free == 0 && selectTicketEntity.coupon_count > 0
        }
    }

    /**
     * 展示可用优惠券数量
     */
    private fun showCouponCount() {
        if (selectTicketEntity.coupon_count > 0) {
            // With coupon_count 3 the label reads "3张可用"; a count of zero leaves the label
            // unchanged.
            binding.tvCoupon.text = String.format("%s张可用", selectTicketEntity.coupon_count)
        }
    }

    /**
     * Runs on the main thread because every branch touches views or finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.SelectCoupon) {
            if (!TextUtils.isEmpty(eventMessage.msg)) {
                // The message body is the chosen coupon as JSON; an empty body keeps the previous
                // selection and skips the reload.
                selectedCoupon = Gson().fromJson(eventMessage.msg, CouponEntity::class.java)
                binding.tvCoupon.text = String.format("%s", selectedCoupon?.coupon_name)
                loadTicketPrice()
            }
            XLog.d(">>>>${selectedCoupon.toString()}")
        } else if (eventMessage.type == EventMessage.EventType.NoSelectCoupon) {
            // Clearing the choice resets the label and the selected coupon, and reloads the price.
            showCouponCount()
            // The price is reloaded only when a coupon was actually set, so clearing an empty
            // choice sends no request.
            if (selectedCoupon != null) {
                selectedCoupon = null
                loadTicketPrice()
            }
        } else if (eventMessage.type == EventMessage.EventType.PaySuccess) {
            // Any PaySuccess post, including the one from payResult, closes this page.
            finish()
        }
    }

    /**
     * Refreshes ticketGoods from the current ticketIndex before asking for a price, so it needs a
     * non-empty goods_list from a prior ticket load.
     */
    fun loadTicketPrice() {
        showLoading()
        updateTicketState()
        viewModel.selectTicket(
            ticketGoods.goods_id,
            selectTicketEntity.order_code,
            selectTicketEntity.account_id,
            selectedCoupon?.id
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // A missing extra becomes an empty string rather than null.
        val activityId = intent.getStringExtra("activityId") ?: ""
        viewModel.loadTicket(activityId)
    }

    /***
     * 启动当前页面
     */
    companion object Launcher {
        /**
         * Starts this page through the router path; the activityId extra is the one
         * onLoadStateChanged reads back.
         */
        fun open(context: Context, activityId: String) {
            DefaultUriRequest(context, "/mtSelectTicketActivity")
                .putExtra("activityId", activityId)
                .start()
        }
    }

}
