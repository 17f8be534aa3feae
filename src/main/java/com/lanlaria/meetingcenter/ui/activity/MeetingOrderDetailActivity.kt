/*
 * Shows one meeting-room order and drives its payment, cancellation, sharing and attendee
 * selection. Every refresh goes through handleStatus, which asks the view model to reload the
 * order. The orderDetail observer then stores the response in the lateinit fields, and bindDetails
 * fills the views. After that, updateBottomButtons picks the actions offered for the order's
 * button_status. Payment either opens the pay center or, for to-pay orders, requests payment data
 * and hands it to the WeChat or Alipay client. Successful cancels and EventBus payment events all
 * trigger the same reload; the bus registration made in initContent is removed in onDestroy.
 */
package com.lanlaria.meetingcenter.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.google.gson.Gson
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.common.PayWhereStatus
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.meetingcenter.viewmodel.MeetingOrderDetailViewModel
import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.api.OrderApi
import com.lanlaria.ordercenter.api.OrderApiHolder
import com.lanlaria.ordercenter.helper.MeetingShareHelper
import com.lanlaria.ordercenter.binding.MeetingOrderDetailBinding
import com.lanlaria.ordercenter.entity.MeetingOrderDetailEntity
import com.lanlaria.ordercenter.entity.OrderDetailEntity
import com.lanlaria.ordercenter.entity.OrderStatus
import com.lanlaria.ordercenter.entity.PayEntityVo
import com.lanlaria.ordercenter.entity.PayType
import com.lanlaria.ordercenter.ui.activity.PayCenterActivity
import com.lanlaria.paycenter.PayClient
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.MmkvUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeetingOrderDetailActivity :
    BaseMvvmActivity<MeetingOrderDetailViewModel, MeetingOrderDetailBinding>() {

    /**
     * Read from the intent in initContent before the first load; every reload, payment request,
     * cancel and member-list launch uses it.
     */
    private lateinit var orderCode: String

    /**
     * Both entity fields are set only after a successful detail response. bindDetails,
     * updateBottomButtons, sharing and the cancel dialog all read them, so they must not run
     * before that first success, or the lateinit access throws.
     */
    private lateinit var orderDetailEntity: OrderDetailEntity
    private lateinit var meetingOrderDetailEntity: MeetingOrderDetailEntity

    /**
     * Holds the attendee summary shown in tvMeetingJoinNum, or a prompt text when the server gives
     * none.
     */
    private lateinit var joinMembers: String

    /**
     * Sent to the member list screen as can_select. It is true until the first load, then
     * recomputed in updateBottomButtons.
     */
    private var canSelect: Boolean = true
    override fun getViewModelClass(): Class<MeetingOrderDetailViewModel> {
        return MeetingOrderDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.order_activity_order_detail
    }

    override fun initContent() {
        EventBus.getDefault().register(this)

        binding.titleView.setTitle(getString(R.string.order_title))

        // The !! makes a missing order_code extra crash the activity here, before any request is
        // made.
        orderCode = intent.getStringExtra(ORDER_CODE)!!

        // The override passes the status to the base class and then starts the first detail load.
        handleStatus(0)

        // With whereFrom "meeting", the payment origin is recorded and the pay center opens at
        // once, while the detail load runs alongside.
        if ("meeting" == intent.getStringExtra(ORDER_WHERE_FROM)) {
            AppConfig.setPayWhereStatus(PayWhereStatus.MEETING)

            openPayCenter()
        }

        // A null result is ignored. A failed result shows the base failure state and leaves the
        // previously bound fields unchanged.
        viewModel.orderDetail.observe(this, { entity ->
            entity?.let {
                if (entity.isSuccess(this)) {
                    meetingOrderDetailEntity = entity.data
                    orderDetailEntity = entity.data.order_info

                    AppConfig.lastSearchText = orderDetailEntity.order_to_pay_desc

                    // A missing members object and a null description both end up as "", which is
                    // then replaced by the prompt.
                    joinMembers = orderDetailEntity.order_meeting_members?.meeting_members_desc
                        ?: ""
                    if (joinMembers.isEmpty()) {
                        joinMembers = "请选择参会人员"
                    }

                    binding.tvMeetingJoinNum.text = joinMembers

                    bindDetails()
                    onLoadMore()
                } else {
                    showRequestFailed()
                }
            }
        })

        // Receives the outcome of submitOrderAction. On success it toasts, reloads this order, and
        // posts list and meeting refresh events so other screens update. A failed or null result
        // does nothing here.
        viewModel.operationResult.observe(this, { result ->
            if (result != null && result.isSuccess(this)) {
                ToastUtils.showToast(getString(R.string.order_cancel_success_tips), this, true, 0)

                // 己取消订单刷新
                handleStatus(0)

                // 通知订单列表刷新
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.OrderListEvent))

                // 通知会议刷新
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.MeetingRefresh))
            }
        })

        // Request code 1000 matches the check in onActivityResult. canSelect is read at click
        // time, so the flag from the latest load is used.
        binding.tvMeetingJoinNum.click {
            DefaultUriRequest(this, "/meetingJoinMemberList")
                .putExtra("order_code", orderCode)
                .putExtra("can_select", canSelect)
                .activityRequestCode(1000)
                .start()
        }
    }

    /**
     * Delivered on the main thread. PaySuccess and WxAliRefresh both cause the same reload, and
     * all other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.PaySuccess) {
            handleStatus(0)
        } else if (eventMessage.type == EventMessage.EventType.WxAliRefresh) {
            handleStatus(0)
        }
    }

    /**
     * Reachable only from the share button that bindDetails installs, so meetingOrderDetailEntity
     * is already set.
     */
    private fun showShareDialog() {
        val shareHelper = MeetingShareHelper()
        shareHelper.shareMeeting(this, meetingOrderDetailEntity, null)
    }

    /**
     * All refresh paths funnel here. The actual rebinding happens later, in the orderDetail
     * observer, when the response arrives.
     */
    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.loadOrderDetail(orderCode)
    }

    private fun showFirstUseTips() {
        // The flag is written before the tip appears, so the tip shows only while the stored flag
        // is unset. Once seen, it stays off even if it was never tapped.
        if (!MmkvUtils.getMmkv().decodeBool(MmkvUtils.KEY_MEETING_SHARE_TIP)) {
            MmkvUtils.getMmkv().encode(MmkvUtils.KEY_MEETING_SHARE_TIP, true)

            binding.newFunctionView.show()
            binding.flTips.show()

            // Tapping the overlay hides both tip views together.
            binding.flTips.click {
                binding.flTips.hide()
                binding.newFunctionView.hide()
            }

            binding.newFunctionView.setIvTopMarginRight(15)
        }
    }

    private fun bindDetails() {
        binding.setEntity(meetingOrderDetailEntity)

        // The three paid states (cancellable, not cancellable, used) get title mode 3 with a share
        // button and the first-use tip. Every other state gets mode 1.
        if (orderDetailEntity.button_status == OrderStatus.ORDER_PAYED_CAN_CANCEL.status ||
            orderDetailEntity.button_status == OrderStatus.ORDER_PAYED_NO_CANCEL.status ||
            orderDetailEntity.button_status == OrderStatus.ORDER_PAYED_USED.status
        ) {
            binding.titleView.setTitleMode(3)
            binding.titleView.setRightBtnIconAndListener(R.drawable.selector_web_share) {
                showShareDialog()
            }

            showFirstUseTips()
        } else {
            binding.titleView.setTitleMode(1)
        }

        binding.tvOrderTypeTitle.setTitle(
            String.format(
                "会议室（%s）",
                meetingOrderDetailEntity.office_info.office_space
            )
        )
        binding.tvOrderNoTitle.setRightText(orderDetailEntity.order_code)

        // The same three paid states label the price as actually paid; all other states label it
        // as amount due.
        if (orderDetailEntity.button_status == OrderStatus.ORDER_PAYED_CAN_CANCEL.status ||
            orderDetailEntity.button_status == OrderStatus.ORDER_PAYED_NO_CANCEL.status ||
            orderDetailEntity.button_status == OrderStatus.ORDER_PAYED_USED.status
        ) {
            binding.tvMoney.text =
                String.format("实付：%s", orderDetailEntity.order_pay_price)
        } else {
            binding.tvMoney.text = String.format("应付：%s", orderDetailEntity.order_pay_price)
        }

        binding.tvRoomNameTitle.setRightText(meetingOrderDetailEntity.office_info.office_name)

        // Joins date and time span as "<date> <start>-<end>", for example start 09:00 and end
        // 10:00 give "<date> 09:00-10:00".
        binding.tvUseDateTitle.setRightText("${orderDetailEntity.order_date} ${orderDetailEntity.order_start}-${orderDetailEntity.order_end}")

        binding.tvAddressTitle.setRightText(meetingOrderDetailEntity.office_info.office_address)

        binding.tvOrderTimeTitle.setRightText(orderDetailEntity.order_create)

        binding.tvOrderPayTypeTitle.setRightText(
            if (TextUtils.isEmpty(orderDetailEntity.pay_way)) {
                "--"
            } else {
                orderDetailEntity.pay_way
            }
        )

        // Starts from the seat text and appends each device after a full-width comma. For example,
        // seat "10人" with devices A and B gives "10人，A，B".
        var numAndDevice: String? = meetingOrderDetailEntity.office_info.office_seat_num

        for (index in meetingOrderDetailEntity.office_info.office_device_list.indices) {
            // Destructuring takes the second component of each device entry and drops the first.
            val (_, device) = meetingOrderDetailEntity.office_info.office_device_list[index]
            numAndDevice = "$numAndDevice，$device"
        }

        binding.tvNumAndDeviceTitle.setRightText(numAndDevice)

        binding.tvEnableTimeTitle.setRightText("${orderDetailEntity.order_lock_start_time}-${orderDetailEntity.order_lock_end_time}")

        binding.tvMemberNameTitle.setRightText(orderDetailEntity.orderMemberInfo.member_name)

        binding.tvMemberPhoneTitle.setRightText(orderDetailEntity.orderMemberInfo.member_mobile)

        updateBottomButtons()
    }

    /**
     * Calls payOrder with only the order code, reloads the order on success, then starts the
     * payment SDK matching the returned pay_way. Any other pay_way starts nothing, and request
     * failures show nothing.
     */
    private fun requestPayment() {
        val orderApi: OrderApi =
            OrderApiHolder.getService()

        orderApi.payOrder(null, orderCode, null, null)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<PayEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<PayEntityVo>) {
                    // The reload is issued before the SDK payment completes, so the page shows the
                    // server state right after the pay request.
                    handleStatus(0)

                    if (baseEntity.data.pay_way == PayType.WECHAT.type) {
                        // The WeChat payload is serialized to JSON for the client. Alipay instead
                        // takes the alipay string field directly.
                        val json = Gson().toJson(baseEntity.data.data)

                        // Results are observed on the main thread. The success value goes to a
                        // handler that ignores it, and only an error shows the failure toast.
                        PayClient(this@MeetingOrderDetailActivity).payWechat(json)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                WechatPayResultHandler,
                                object : Consumer<Throwable> {
                                    override fun accept(e: Throwable) {
                                        ToastUtils.showToast(
                                            "支付失败",
                                            this@MeetingOrderDetailActivity,
                                            false,
                                            0
                                        )
                                    }
                                })
                    } else if (baseEntity.data.pay_way == PayType.ALIPAY.type) {
                        PayClient(this@MeetingOrderDetailActivity).payAlipay(baseEntity.data.data.alipay)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                AlipayPayResultHandler,
                                object : Consumer<Throwable> {
                                    override fun accept(e: Throwable) {
                                        ToastUtils.showToast(
                                            "支付失败",
                                            this@MeetingOrderDetailActivity,
                                            false,
                                            0
                                        )
                                    }
                                })
                    }
                }

                override fun onFailure(message: String) {
                }
            })
    }

    /**
     * Opens the pay center with this order's code and the MEETING order type.
     */
    private fun openPayCenter() {
        PayCenterActivity.startWithCode(
            this,
            orderCode,
            OrderTypeEnum.MEETING.type
        )
    }

    /**
     * 更新底部按钮状态
     */
    private fun updateBottomButtons() {
        // Captured by the click listeners below, so a tap acts on the status from this bind, not a
        // later one.
        val orderStatus: Int = orderDetailEntity.button_status

        // In both unpaid states the bottom bar and cancel are shown. Pay either requests payment
        // directly (to-pay) or opens the pay center (wait-pay).
        if (orderStatus == OrderStatus.ORDER_WAIT_PAY.status ||
            orderStatus == OrderStatus.ORDER_TO_PAY.status
        ) {
            binding.clBottom.show()
            binding.llCancel.show()

            binding.llGoPay.click {
                // Records the payment origin before either payment path starts.
                AppConfig.setPayWhereStatus(PayWhereStatus.MEETING)

                if (orderStatus == OrderStatus.ORDER_TO_PAY.status) {
                    requestPayment()
                } else {
                    openPayCenter()
                }
            }

            binding.llCancel.click {
                showCancelConfirm()
            }
        } else if (orderStatus == OrderStatus.ORDER_PAYED_CAN_CANCEL.status) {
            // For a paid, cancellable order the pay button is hidden and cancel stays available
            // with its label reset.
            binding.llGoPay.hide()

            binding.llCancel.show()
            binding.llCancel.text = "取消订单"

            binding.llCancel.click {
                showCancelConfirm()
            }
        } else if (orderStatus == OrderStatus.ORDER_PAYED_NO_CANCEL.status) {
            binding.llGoPay.hide()

            binding.llCancel.show()
            binding.llCancel.text = "会议室开始不足半小时不可取消"

            // Only clickability is turned off; the label explains why cancellation is unavailable.
            binding.llCancel.isClickable = false
        } else if (orderStatus == OrderStatus.ORDER_PAYED_USED.status) {
            // Used and canceled orders hide the whole bottom bar and its divider line.
            binding.clBottom.hide()
            binding.bottomLine.hide()
        } else if (orderStatus == OrderStatus.ORDER_CANCELED.status) {
            binding.clBottom.hide()
            binding.bottomLine.hide()
        }

        // Any invite status above 0 shows the attendee rows. Because canSelect requires exactly 1,
        // a status of 2 shows the rows but opens the member list read-only.
        if (orderDetailEntity.order_meeting_members.meeting_invite_status > 0) {
            binding.line6.show()
            binding.tvInviteTitle.show()
            binding.tvMeetingJoinNum.show()
            binding.tvMeetingJoinNumTitle.show()
            binding.tvMeetingTips.show()
            binding.ivMeetingJoinNum.show()
        } else {
            binding.line6.hide()
            binding.tvInviteTitle.hide()
            binding.tvMeetingJoinNum.hide()
            binding.tvMeetingJoinNumTitle.hide()
            binding.tvMeetingTips.hide()
            binding.ivMeetingJoinNum.hide()
        }

        canSelect = orderDetailEntity.order_meeting_members.meeting_invite_status == 1
    }

    // 取消确认弹窗
    private fun showCancelConfirm() {
        // Confirming calls submitOrderAction; the outcome comes back through the operationResult
        // observer. Dismissing does nothing.
        DialogUtils.showBlackGoldMsgDialog(
            this,
            "确认取消订单",
            orderDetailEntity.order_to_cancel_desc,
            "再看看",
            "确认取消",
            object : ConfirmCallback {
                override fun onConfirm() {
                    viewModel.submitOrderAction(orderCode)
                }

                override fun onCancel() {

                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 1000 with RESULT_OK updates the attendee text. Null data, or a missing
        // "msg" extra, sets the text to null.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            binding.tvMeetingJoinNum.text = data?.getStringExtra("msg")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initContent, so events no longer reach this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    companion object {
        private const val ORDER_CODE = "order_code"
        private const val ORDER_WHERE_FROM = "order_where_from"

        /**
         * The extras use the same keys that initContent reads. A whereFrom of "meeting" makes that
         * screen open the pay center on arrival.
         */
        fun openOrderList(context: Context, orderCode: String, whereFrom: String) {
            DefaultUriRequest(context, "/meetingOrderList")
                .putExtra(ORDER_CODE, orderCode)
                .putExtra(ORDER_WHERE_FROM, whereFrom)
                .start()
        }
    }
}
