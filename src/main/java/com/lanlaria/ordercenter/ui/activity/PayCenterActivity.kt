/*
 * Runs a bottom-sheet checkout screen that loads an order's pay options, lets the user choose a
 * member or team account, a coupon and a pay way, and then submits payment. Order data arrives
 * either as a serialized entity or as an order code, and both end up in the view model's LiveData,
 * which handleOrderResponse observes. initPayWays builds the pay-way radio buttons and picks a
 * default account, and selectAccount redraws prices and options each time the account or coupon
 * changes. submitOrder passes the chosen pay type to the view model, and startPay then hands the
 * server's pay data to the WeChat or Alipay client. Coupon and payment events arrive over
 * EventBus, which is registered in initContent and unregistered in onDestroy.
 */
package com.lanlaria.ordercenter.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import com.lanlaria.base.ActivityStack
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.binding.OrderPayBinding
import com.lanlaria.ordercenter.helper.PayTipDialog
import com.lanlaria.ordercenter.entity.AccountType
import com.lanlaria.ordercenter.entity.CouponEntity
import com.lanlaria.ordercenter.entity.OrderCalculateEntity
import com.lanlaria.ordercenter.entity.OrderInfoEntity
import com.lanlaria.ordercenter.entity.OrderPayEntity
import com.lanlaria.ordercenter.entity.OrderPayWayEntity
import com.lanlaria.ordercenter.entity.PayEntityVo
import com.lanlaria.ordercenter.entity.PayType
import com.lanlaria.ordercenter.entity.PayWayEntity
import com.lanlaria.ordercenter.viewmodel.PayCenterViewModel
import com.lanlaria.paycenter.PayClient
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.MmkvUtils
import com.lanlaria.utils.ToastUtils

import java.io.Serializable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayCenterActivity : BaseMvvmActivity<PayCenterViewModel, OrderPayBinding>() {

    /**
     * Assigned only in handleOrderResponse, so the event handler, initPayWays and submitOrder must
     * not run before a successful order response arrives.
     */
    private lateinit var orderInfoEntity: OrderInfoEntity
    private var memberAccount: OrderPayWayEntity? = null
    private var teamAccount: OrderPayWayEntity? = null
    /**
     * Account whose balance, coupons and pay ways are on screen now; selectAccount sets it, and
     * coupon recalculation and submission read it.
     */
    private var selectedAccount: OrderPayWayEntity? = null
    /**
     * When true, a successful payment also closes PayRiceActivity.
     */
    private var fromRicePay: Boolean = false
    private var selectedCoupon: CouponEntity? = null
    /**
     * Rice balance of the selected account, compared with riceAmount in payOrder before a rice
     * payment goes ahead.
     */
    private var riceBalance: BigDecimal? = null
    /**
     * Price converted to rice by showTotalPrice; it is set only when the rice option is shown as
     * checked.
     */
    private var riceAmount: BigDecimal? = null
    /**
     * Position in the account's pay_ways list of the last checked option; it is kept across
     * account switches so the same choice stays checked.
     */
    private var selectedIndex: Int = 0
    /**
     * Ordered as rice, Alipay, WeChat: a pay way of type t is drawn by payWayViews[t - 1].
     */
    private lateinit var payWayViews: ArrayList<RadioButton>
    private lateinit var rbAlipay: RadioButton
    private lateinit var rbWechatPay: RadioButton
    private lateinit var rbRicePay: RadioButton
    /**
     * Derived in selectAccount from which tab underline is visible, not passed in.
     */
    private var isTeamAccount = false
    /**
     * Goods, account and coupon ids taken from the intent and forwarded unchanged to requestPay
     * and requestPayEntity.
     */
    private var goodsId: String? = null
    private var accountId: String? = null
    private var couponId: String? = null
    /**
     * Stays at the rice type until submitOrder finds a checked option.
     */
    private var payType = PayType.RICE.type
    /**
     * Empty when the screen is opened with an entity; a non-empty value makes handleStatus fetch
     * the order.
     */
    private var orderCode: String = ""
    private var orderType: Int = OrderTypeEnum.MEETING.type

    /**
     * Alias of the base class binding.
     */
    private val mBinding get() = binding

    override fun getViewModelClass(): Class<PayCenterViewModel> = PayCenterViewModel::class.java

    override fun getLayoutId(): Int = R.layout.order_bottom_sheet_pay_dialog

    /**
     * Sets up the screen from the intent and wires the close handlers; observers are attached
     * before the entity is posted, so the entity path reaches handleOrderResponse.
     */
    override fun initContent() {
        EventBus.getDefault().register(this)
        setLoadEnabled(false)
        ImmersionBar.with(this).init()

        // One of this entity or order_code must be present, or the screen closes after a toast.
        val orderPayEntity = intent.getSerializableExtra("OrderInfoEntity") as OrderPayEntity?
        orderCode = intent.getStringExtra("order_code") ?: ""
        // The order_type extra, if present, overrides orderType, and MEETING is the default when
        // neither is present.
        orderType = intent.getIntExtra("orderType", OrderTypeEnum.MEETING.type)
        fromRicePay = intent.getBooleanExtra("formRicePay", false)
        orderType = intent.getIntExtra("order_type", orderType)
        goodsId = intent.getStringExtra("goods_id")
        accountId = intent.getStringExtra("account_id")
        couponId = intent.getStringExtra("coupon_id")
        // Runs before the input check; with an order code this starts the order request at once.
        handleStatus(0)

        if (orderPayEntity == null && TextUtils.isEmpty(orderCode)) {
            ToastUtils.showToast("支付数据错误")
            finish()
            return
        }
        observeData(this)
        if (orderPayEntity != null) {
            // Wraps the passed entity in a success-coded BaseEntity so it goes through the same
            // handler as a network response.
            viewModel.orderPayResult.value = BaseEntity<OrderPayEntity>(200, "").apply {
                data = orderPayEntity
            }
        }
        // throttleFirst drops repeat taps within 400 ms, so a double tap cannot finish twice.
        com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.closeImage).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe {
            finish()
        }
        // Tapping the dimmed area outside the sheet closes the page.
        com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.rootLayout).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe {
            finish()
        }
        // Subscribing gives contentLayout its own click listener, so taps inside the sheet are
        // taken there and do not reach rootLayout's close handler.
        com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.contentLayout).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe {
            // 点击内容区域，不关闭页面
        }

    }

    /**
     * Reacts to app-wide events on the main thread; the coupon branches read orderInfoEntity, so
     * they need a loaded order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.PaySuccess) {
            // A payment finished elsewhere makes the order be fetched again, which only happens if
            // orderCode is set.
            handleStatus(0)
        } else if (eventMessage.type == EventMessage.EventType.SelectCoupon) {
            if (!TextUtils.isEmpty(eventMessage.msg)) {
                // msg holds the chosen coupon as JSON; the server recalculates the price for it,
                // and handleCalculate then redraws.
                selectedCoupon = Gson().fromJson(eventMessage.msg, CouponEntity::class.java)
                val accountId = selectedAccount?.account_id
                viewModel.requestCalculate(accountId, orderInfoEntity.order_code ?: orderCode, selectedCoupon?.id, orderType)
            }
            com.elvishew.xlog.XLog.d(">>>>${selectedCoupon?.toString()}")
        } else if (eventMessage.type == EventMessage.EventType.NoSelectCoupon) {
            if (!TextUtils.isEmpty(eventMessage.msg)) {
                // Here msg names an account type, and the coupon is dropped only if it belongs to
                // that type; for example, msg "2" with a coupon whose account_type is 2 clears it,
                // and a coupon of another type survives. An empty msg clears it in every case.
                if (selectedCoupon != null && selectedCoupon?.account_type == AccountType.TEAM.type &&
                    TextUtils.equals(eventMessage.msg, AccountType.TEAM.type.toString()) ||
                    selectedCoupon != null && selectedCoupon?.account_type == AccountType.MEMBER.type &&
                    TextUtils.equals(eventMessage.msg, AccountType.MEMBER.type.toString())
                ) {
                    selectedCoupon = null
                }
            } else {
                selectedCoupon = null
            }
            // Redraws with the same account so the price falls back to total_price when the coupon
            // is gone.
            selectAccount(selectedAccount)
            com.elvishew.xlog.XLog.d(">>>>${selectedCoupon?.toString()}")
        }
    }

    /**
     * Besides the base behaviour, every status refresh asks for pay data again when an order code
     * is known.
     */
    override fun handleStatus(viewStatus: Int) {
        super.handleStatus(viewStatus)
        if (!TextUtils.isEmpty(orderCode)) {
            viewModel.requestPay(orderType, orderCode, goodsId, accountId, couponId)
        }
    }

    private fun observeData(activity: FragmentActivity) {
        // Each LiveData feeds one extension handler below; riceResult is assumed non-null.
        viewModel.riceResult.observe(activity, Observer { it!!.handlePayVo(activity) })
        viewModel.payResult.observe(activity, Observer { it.handlePayResponse(activity) })
        viewModel.orderPayResult.observe(activity, Observer { it.handleOrderResponse() })
        viewModel.calculateResult.observe(activity, Observer { it.handleCalculate(activity) })
    }

    /**
     * Rice-number payments start paying only on success and show nothing on failure.
     */
    private fun BaseEntity<PayEntityVo>.handlePayVo(activity: FragmentActivity) {
        if (isSuccess(this@PayCenterActivity)) {
            startPay(activity, data)
        }
    }

    /**
     * Hides the loader that payOrder showed, then starts paying or shows the server message;
     * WxAliRefresh is posted in every case, even for a null response.
     */
    private fun BaseEntity<PayEntityVo>?.handlePayResponse(activity: FragmentActivity) {
        dismissLoading()
        this?.apply {
            if (isSuccess(this@PayCenterActivity)) {
                startPay(activity, data)
            } else {
                ToastUtils.showToast(message, activity, false, 0)
            }
        }
        EventBus.getDefault().post(EventMessage(EventMessage.EventType.WxAliRefresh))
    }

    /**
     * On success, stores the order and both accounts before building the pay ways, because
     * initPayWays and selectAccount read them.
     */
    private fun BaseEntity<OrderPayEntity>?.handleOrderResponse() {
        this?.apply {
            if (isSuccess(this@PayCenterActivity)) {
                orderInfoEntity = data.order_info
                memberAccount = data.member_account
                teamAccount = data.team_account
                initPayWays(this@PayCenterActivity)
                onLoadMore()
            } else {
                ToastUtils.showToast(message)
                showRequestFailed()
            }
        }
    }

    /**
     * Stores the server's coupon-adjusted price in coupon_total_price and redraws, so
     * updateCouponView can choose it for a coupon that matches the account type.
     */
    private fun BaseEntity<OrderCalculateEntity>?.handleCalculate(activity: FragmentActivity) {
        this?.apply {
            if (isSuccess(activity)) {
                orderInfoEntity.coupon_total_price = data.order_pay_price
                selectAccount(selectedAccount)
            }
        }
    }


    /**
     * Inflates the three pay-way buttons, fills the order text, picks the default account tab and
     * wires the pay button.
     */
    private fun initPayWays(activity: FragmentActivity) {
        // Inflated without a parent, so layout params are set by hand; one params object is shared
        // by all three buttons.
        rbAlipay = LayoutInflater.from(this@PayCenterActivity).inflate(R.layout.order_ali_view, null) as RadioButton
        val params =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rbAlipay.layoutParams = params

        rbWechatPay = LayoutInflater.from(this@PayCenterActivity).inflate(R.layout.order_wx_view, null) as RadioButton
        rbWechatPay.layoutParams = params

        rbRicePay = LayoutInflater.from(this@PayCenterActivity).inflate(R.layout.order_rice_view, null) as RadioButton
        rbRicePay.layoutParams = params

        payWayViews = arrayListOf(rbRicePay, rbAlipay, rbWechatPay)

        mBinding.includeContext!!.orderTypeText.text = orderInfoEntity.order_type
        mBinding.includeContext!!.orderStandardText.text = orderInfoEntity.order_desc
        // A non-empty riceNum hides the rice option.
        if (!TextUtils.isEmpty(orderInfoEntity.riceNum)) {
            rbRicePay.visibility = View.GONE
        }
        // Tab switching is wired only when both accounts have content, and a tap on the tab
        // already active does nothing.
        if (memberAccount != null && !memberAccount!!.isEmpty() && teamAccount != null && !teamAccount!!.isEmpty()) {
            com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.includeContext!!.tvTeamAccount).subscribe {
                if (mBinding.includeContext!!.accountTeamLine.visibility == View.GONE) {
                    updateAccountTab(true)
                    selectAccount(teamAccount)
                }
            }
            com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.includeContext!!.selfAccountText).subscribe {
                if (mBinding.includeContext!!.accountSelfLine.visibility == View.GONE) {
                    updateAccountTab(false)
                    selectAccount(memberAccount)
                }
            }
        }
        // 会议订单优先选团队账户，其他订单优先选个人账户
        if (orderType == OrderTypeEnum.MEETING.type) {
            if (teamAccount != null && !teamAccount!!.isEmpty()) {
                updateAccountTab(true)
                selectAccount(teamAccount)
            } else if (memberAccount != null && !memberAccount!!.isEmpty()) {
                updateAccountTab(false)
                selectAccount(memberAccount)
            }
        } else {
            if (memberAccount != null && !memberAccount!!.isEmpty()) {
                updateAccountTab(false)
                selectAccount(memberAccount)
            } else if (teamAccount != null && !teamAccount!!.isEmpty()) {
                updateAccountTab(true)
                selectAccount(teamAccount)
            }
        }
        // With no team account the team tab is hidden.
        if (teamAccount != null && !teamAccount!!.isEmpty()) {
            mBinding.includeContext!!.tvTeamAccount.visibility = View.VISIBLE
        } else {
            mBinding.includeContext!!.tvTeamAccount.visibility = View.GONE
        }
        // Meeting orders show a tip dialog first, unless the KEY_PAY_NO_TIP flag stored in MMKV is
        // true; cancelling the dialog submits nothing.
        com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.btnPay).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            if (orderType == OrderTypeEnum.MEETING.type &&
                !MmkvUtils.getMmkv().decodeBool(MmkvUtils.KEY_PAY_NO_TIP)
            ) {
                PayTipDialog().showPayTipDialog(activity, object : ConfirmCallback {
                    override fun onConfirm() {
                        submitOrder(activity)
                    }

                    override fun onCancel() {
                    }
                })
            } else {
                submitOrder(activity)
            }
        }
    }

    /**
     * Colours the active tab white and shows only its underline; selectAccount later reads that
     * underline to tell which account is active.
     */
    private fun updateAccountTab(showTeam: Boolean) {
        mBinding.includeContext!!.selfAccountText.setTextColor(resources.getColor(if (showTeam) R.color.theme_black_gray else R.color.white))
        mBinding.includeContext!!.tvTeamAccount.setTextColor(resources.getColor(if (showTeam) R.color.white else R.color.theme_black_gray))
        mBinding.includeContext!!.accountSelfLine.visibility = if (showTeam) View.GONE else View.VISIBLE
        mBinding.includeContext!!.accountTeamLine.visibility = if (showTeam) View.VISIBLE else View.GONE
        // Print orders take the team name from teamAccount, and other orders take it from the
        // current user; without a name, a generic team label is shown.
        if (orderType == OrderTypeEnum.PRINT.type) {
            if (showTeam) {
                mBinding.includeContext!!.tvAccountTypeName.text = "使用团队账号"
                teamAccount?.apply {
                    mBinding.includeContext!!.tvAccountTypeName.text =
                        String.format("使用团队帐户：%s", team_name)
                }
            } else {
                mBinding.includeContext!!.tvAccountTypeName.text = "使用个人帐户"
            }
        } else {
            if (AppConfig.currentUser != null && !TextUtils.isEmpty(AppConfig.currentUser.team_name)) {
                mBinding.includeContext!!.tvAccountTypeName.text =
                    if (showTeam) String.format(
                        "使用团队帐户：%s",
                        AppConfig.currentUser.team_name
                    ) else "使用个人帐户"
            } else {
                mBinding.includeContext!!.tvAccountTypeName.text = if (showTeam) "使用团队账号" else "使用个人帐户"
            }
        }
    }

    /**
     * Reads the checked option into payType and sends the order either through payOrder, which
     * applies the rice balance check, or through the rice-number path.
     */
    private fun submitOrder(activity: FragmentActivity) {
        val payWays = selectedAccount?.pay_ways
        // The balance is refreshed only when there is no riceNum, the same case in which payOrder
        // checks it.
        if (TextUtils.isEmpty(orderInfoEntity.riceNum)) {
            riceBalance = BigDecimal(selectedAccount?.account_balance)
        }
        if (payWays != null) {
            // The first checked view among the account's pay ways sets payType; if none is
            // checked, the previous payType stays.
            for (i in payWays.indices) {
                val payWayView = payWayViews[payWays[i].type - 1]
                if (payWayView.isChecked) {
                    payType = payWays[i].type
                    break
                }
            }
        }
        if (TextUtils.isEmpty(orderInfoEntity.riceNum)) {
            payOrder(
                activity,
                orderInfoEntity.order_code ?: "",
                selectedAccount?.account_id!!,
                selectedCoupon?.id
            )
        } else {
            requestPay(activity)
        }
    }

    /**
     * Sets up the coupon row and returns the price to show: coupon_total_price if the selected
     * coupon's account type matches the active tab, otherwise total_price. For example, a member
     * coupon on the team tab leaves the full total_price.
     */
    private fun updateCouponView(couponCount: Int, accountId: String, isTeam: Boolean): String? {
        var totalPrice: String?
        if (!TextUtils.isEmpty(orderInfoEntity.riceNum) || orderType == OrderTypeEnum.ACTIVITY.type) {
            mBinding.includeContext!!.clCoupon.visibility = View.GONE
            mBinding.includeContext!!.couponDivider.visibility = View.GONE
        }
        if (couponCount <= 0) {
            mBinding.includeContext!!.couponArrowImage.visibility = View.GONE
            mBinding.includeContext!!.tvCouponNum.text = "无可用优惠劵"
            mBinding.includeContext!!.tvCouponNum.setTextColor(resources.getColor(R.color.text_gray))
        } else {
            mBinding.includeContext!!.tvCouponNum.setTextColor(resources.getColor(R.color.theme_gold))
            mBinding.includeContext!!.tvCouponNum.text = String.format("%s张可用", couponCount)
        }
        if (selectedCoupon == null) {
            totalPrice = orderInfoEntity.total_price
        } else if (selectedCoupon?.account_type == AccountType.MEMBER.type) {
            if (!isTeam) {
                totalPrice = orderInfoEntity.coupon_total_price
                mBinding.includeContext!!.tvCouponNum.text = selectedCoupon?.coupon_name
            } else {
                totalPrice = orderInfoEntity.total_price
            }
        } else {
            if (isTeam) {
                totalPrice = orderInfoEntity.coupon_total_price
                mBinding.includeContext!!.tvCouponNum.text = selectedCoupon?.coupon_name
            } else {
                totalPrice = orderInfoEntity.total_price
            }
        }
        // Adds a click subscription each time this runs; the coupon picker opens only when coupons
        // exist, and its choice returns as a SelectCoupon event.
        com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.includeContext!!.clCoupon).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            if (couponCount > 0) {
                SelectCouponActivity.launch(
                    this@PayCenterActivity,
                    accountId,
                    orderInfoEntity.order_code,
                    selectedCoupon?.id,
                    isTeam,
                    orderType
                )
            }
        }
        return totalPrice
    }

    /**
     * For rice pay, shows the price times the user's rice_rate and keeps it in riceAmount: "12.5"
     * at a rate of 10 gives 125.0 rice, with the money amount shown below.
     */
    private fun showTotalPrice(priceText: String, isRicePay: Boolean) {
        if (isRicePay) {
            riceAmount = BigDecimal(priceText).multiply(BigDecimal(AppConfig.currentUser.rice_rate))
            mBinding.tvTotalPrice.text = String.format("实际支付：%s米粒", riceAmount)
            mBinding.tvTotalMoney.text = String.format("人民币%s元", priceText)
            mBinding.tvTotalMoney.visibility = View.VISIBLE
        } else {
            mBinding.tvTotalPrice.text = String.format("实际支付：%s元", priceText)
            mBinding.tvTotalMoney.visibility = View.GONE
        }
        mBinding.includeContext!!.tvAccountTypeName.visibility = if (isRicePay) View.VISIBLE else View.GONE
    }

    /**
     * Redraws the pay-way list for an account: a null account is ignored, and coupon_count and
     * account_id must be non-null.
     */
    @SuppressLint("CheckResult")
    private fun selectAccount(account: OrderPayWayEntity?) {
        account ?: return
        selectedAccount = account
        // The underline, not the account argument, decides the team flag, so updateAccountTab must
        // already have run for this account.
        isTeamAccount = mBinding.includeContext!!.accountTeamLine.visibility == View.VISIBLE
        val totalPriceText =
            updateCouponView(account.coupon_count!!, account.account_id!!, isTeamAccount)
        // All buttons are cleared and unchecked, then only the account's pay ways are added back,
        // so options left over from the previous account disappear.
        mBinding.includeContext!!.accountTypeRadioGroup.removeAllViews()
        for (i in payWayViews.indices) {
            payWayViews[i].visibility = View.GONE
            payWayViews[i].isChecked = false
        }
        if (!account.pay_ways.isEmpty()) {
            // If the remembered position lies beyond this account's list, it falls back to the
            // first pay way.
            if (selectedIndex >= account.pay_ways.size) {
                selectedIndex = 0
            }
            for (i in account.pay_ways.indices) {
                val payWay: PayWayEntity = account.pay_ways[i]
                val index = payWay.type - 1
                if (payWay.type == PayType.RICE.type) {
                    // The rice label shows the balance of whichever account the tab shows.
                    riceBalance =
                        BigDecimal(if (isTeamAccount) teamAccount?.account_balance else memberAccount?.account_balance)
                    payWayViews[index].text = String.format("米粒（余额：%s米粒）", riceBalance)
                } else {
                    payWayViews[index].text = payWay.name
                }
                // Tracks the user's choice and switches the price between rice and money while the
                // rice option is toggled.
                com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges(payWayViews[index])
                    .subscribe { isChecked ->
                        if (isChecked!!) {
                            selectedIndex = i
                        }
                        if (payWay.type == PayType.RICE.type) {
                            showTotalPrice(
                                totalPriceText!!,
                                isChecked && payWayViews[index] == rbRicePay
                            )
                        }
                    }
                // 应付金额为0时不显示微信和支付宝
                if (BigDecimal(totalPriceText).compareTo(BigDecimal(0)) <= 0) {
                    if (payWay.type == PayType.WECHAT.type || payWay.type == PayType.ALIPAY.type) {
                        payWayViews[index].visibility = View.GONE
                    } else {
                        payWayViews[index].visibility = View.VISIBLE
                        payWayViews[index].isChecked = true
                    }
                } else {
                    payWayViews[index].visibility = View.VISIBLE
                }
                // Checks the remembered option and draws its price; for a non-rice type the price
                // is shown in money.
                if (i == selectedIndex) {
                    payWayViews[index].isChecked = true
                    showTotalPrice(
                        totalPriceText!!,
                        if (payWay.type == PayType.RICE.type) payWayViews[index] == rbRicePay else false
                    )
                }
                mBinding.includeContext!!.accountTypeRadioGroup.addView(payWayViews[index])
            }
        }
    }

    /**
     * WeChat gets the whole pay data as JSON, and Alipay gets only its alipay field; either result
     * comes back on the main thread. Any other pay type counts as success with no client call.
     */
    private fun startPay(activity: FragmentActivity, payEntityVo: PayEntityVo) {
        if (payType == PayType.WECHAT.type) {
            val payData = Gson().toJson(payEntityVo.data)
            val client = PayClient(activity)
            client.payWechat(payData).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ isSuccess: Boolean -> onPayResult(activity, isSuccess, "") }) { error ->
                    onPayResult(
                        activity,
                        false,
                        error.message!!
                    )
                }
        } else if (payType == PayType.ALIPAY.type) {
            val client = PayClient(activity)
            client.payAlipay(
                payEntityVo.data.alipay
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ isSuccess: Boolean -> onPayResult(activity, isSuccess, "") }) { error ->
                onPayResult(
                    activity,
                    false,
                    error.message!!
                )
            }
        } else {
            onPayResult(activity, true, "")
        }
    }

    /**
     * Checks that WeChat is installed and, for rice, that the balance covers riceAmount (100
     * against 125 opens the top-up dialog), then shows loading and asks for pay data.
     */
    private fun payOrder(
        activity: FragmentActivity,
        orderCode: String,
        accountId: String?,
        couponId: String?
    ) {
        if (payType == PayType.WECHAT.type && !LanlariaApplication.wxApi.isWXAppInstalled) {
            ToastUtils.showToast("尚未安装微信", activity, false, 0)
            return
        }
        if (payType == PayType.RICE.type && riceBalance?.compareTo(riceAmount)!! < 0) {
            DialogUtils.showBlackGoldDialog(activity, "米粒不足", "米粒不足，是否要去充值？", "取消", "去充值",
                object : ConfirmCallback {
                    override fun onConfirm() {
                        PayRiceActivity.launch(activity, selectedAccount?.account_id, isTeamAccount, true)
                    }

                    override fun onCancel() {
                    }
                })
            return
        }
        showLoading()
        viewModel.requestPayEntity(orderType, payType, orderCode, accountId, couponId, goodsId)
    }

    /**
     * Rice-number path: sends riceNum with the account to payWithRice; only the WeChat install
     * check applies, and no balance check is made here.
     */
    private fun requestPay(activity: Activity) {
        if (payType == PayType.WECHAT.type && !LanlariaApplication.wxApi.isWXAppInstalled) {
            ToastUtils.showToast("尚未安装微信", activity, false, 0)
            return
        }
        val riceNum = orderInfoEntity.riceNum
        viewModel.payWithRice(payType, riceNum, selectedAccount?.account_id)
    }

    /**
     * Either way the screen closes; on success it posts the event that fits the order type and
     * opens the success route with orderCode.
     */
    private fun onPayResult(activity: FragmentActivity, success: Boolean, msg: String) {
        if (success) {
            if (orderType == OrderTypeEnum.MT.type) {
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.UpdateMTPaySuccess))
            } else {
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.PaySuccess))
            }
            com.sankuai.waimai.router.common.DefaultUriRequest(activity, "/paySuccess").putExtra("order_code", orderCode).start()
            if (fromRicePay) {
                ActivityStack.getInstance().finishByClass(PayRiceActivity::class.java)
            }
            finish()
        } else {
            // A failure with an empty message closes the screen without a toast.
            if (!TextUtils.isEmpty(msg)) {
                com.elvishew.xlog.XLog.d(">>>>>支付失败>>>>>>$msg")
                ToastUtils.showToast("支付失败", activity, false, 0)
            }
            finish()
        }
    }

    companion object {
        /**
         * Puts the entity under the keys that initContent reads, OrderInfoEntity and formRicePay.
         */
        fun startWithOrder(
            context: Context,
            orderEntity: OrderPayEntity,
            fromRicePay: Boolean
        ) {
            com.sankuai.waimai.router.common.DefaultUriRequest(context, "/payCenter").putExtra("OrderInfoEntity", orderEntity as Serializable)
                .putExtra("formRicePay", fromRicePay).start()
        }

        /**
         * Opens by order code; initContent then fetches the order through handleStatus.
         */
        fun startWithCode(
            context: Context, orderCode: String,
            orderType: Int
        ) {
            com.sankuai.waimai.router.common.DefaultUriRequest(context, "/payCenter")
                .putExtra("order_code", orderCode)
                .putExtra("orderType", orderType)
                .start()
        }
    }

    /**
     * Every exit, whether by close, a tap outside or the end of payment, plays the dialog
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initContent.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns false; initContent sets up ImmersionBar itself.
     */
    override fun useImmersionBar(): Boolean = false
}
