/*
 * Shows the coupons available for one order and reports the user's choice back through EventBus
 * before closing. initData reads the launch extras, fires the first coupon request through
 * onLoadStateChanged and then subscribes to the view model's couponList. Because LiveData keeps
 * its latest value, a response posted before that subscription is still delivered. Each page
 * response is shown in the list, and when the launch passed a coupon id, the matching coupon is
 * preselected in the shared couponEntity. The title's right text sends the current couponEntity as
 * the selection, while the radio view sends a no-coupon event tagged with the account type.
 */
package com.lanlaria.ordercenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.binding.CouponListBinding
import com.lanlaria.ordercenter.entity.AccountType
import com.lanlaria.ordercenter.entity.CouponEntity
import com.lanlaria.ordercenter.entity.CouponListEntity
import com.lanlaria.ordercenter.itemviewbinder.SelectCouponItemViewBinder
import com.lanlaria.ordercenter.viewmodel.SelectCouponViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SelectCouponActivity : BaseMultiTypeListActivity<CouponListBinding>() {

    private lateinit var selectCouponViewModel: SelectCouponViewModel //优惠券ViewModel
    private lateinit var accountId: String //企业id
    private var couponId: String? = null //优惠券id
    private lateinit var orderId: String
    private var orderType: Int = OrderTypeEnum.MEETING.type //订单类型
    private var teamCoupon = false //是否企业优惠券

    override fun getLayoutId(): Int {
        return R.layout.order_activity_select_coupon
    }

    override fun initData() {

        selectCouponViewModel =
            ViewModelProviders.of(this).get(SelectCouponViewModel::class.java).apply {
                setLifecycleOwner(this@SelectCouponActivity)
            }

        // Missing extras become "" for these lateinit strings, and launch omits them whenever
        // accountId or id is empty; coupon_id stays null in that case.
        accountId = intent.getStringExtra("account_id") ?: ""
        couponId = intent.getStringExtra("coupon_id")
        orderId = intent.getStringExtra("orderId") ?: ""
        orderType = intent.getIntExtra(
            "order_type",
            OrderTypeEnum.MEETING.type
        )
        teamCoupon = intent.getBooleanExtra("team_coupon", false)

        onLoadStateChanged(1)
        binding.titleView.setTitle(getString(R.string.order_select_coupon))
        binding.titleView.rightText.setOnClickListener {
            // The payload is the Gson JSON of couponEntity when one is set, else an empty string.
            EventBus.getDefault().post(EventMessage(EventMessage.EventType.SelectCoupon, if (selectCouponViewModel.couponEntity.value !=null) { Gson().toJson(selectCouponViewModel.couponEntity.value) } else ""))
            finish()
        }
        // The binder gets this same view model instance, so the items and this screen share one
        // couponEntity.
        adapter.register(
            CouponEntity::class.java, SelectCouponItemViewBinder(
                this,
                selectCouponViewModel
            )
        )

        // throttleFirst keeps only the first tap in each 400 ms window, so rapid taps post one
        // NoSelectCoupon event rather than several.
        RxView.clicks(binding.radio).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe {
            EventBus.getDefault()
                .post(
                    EventMessage(
                        EventMessage.EventType.NoSelectCoupon,
                        (if (teamCoupon) AccountType.TEAM else AccountType.MEMBER).type.toString()
                    )
                )
            finish()
        }

        observeCoupons()

    }

    /**
     * Every load-state change, including the call with 1 from initData, issues a request for the
     * base class's current page; selectCouponViewModel must be assigned before this runs, or the
     * lateinit access throws.
     */
    override fun onLoadStateChanged(loadState: Int) {
        super.onLoadStateChanged(loadState)
        selectCouponViewModel.requestCoupons(accountId, orderId, page, orderType)
    }

    private fun observeCoupons() {

        selectCouponViewModel.couponList.observe(this, Observer<BaseEntity<CouponListEntity>> {
            when {
                it == null -> return@Observer
                it.isSuccess(this@SelectCouponActivity) -> {

                    val newList = ArrayList<CouponEntity>()
                    val list = it.data
                    if (list?.list != null) {
                        // A has_more of 1 sets hasMore to true; 0, any other number or null sets
                        // it to false.
                        hasMore = list.has_more?.let { more -> more == 1 } == true
                        newList.addAll(list.list!!)

                        //选择默认的优惠券
                        if (!TextUtils.isEmpty(couponId)) {
                            // Only the first coupon whose id equals couponId is posted; if none
                            // matches, couponEntity keeps its previous value.
                            val selectCoupon = newList.filter { coupon ->
                                TextUtils.equals(couponId, coupon.id)
                            }
                            if (selectCoupon.isNotEmpty()) {
                                selectCouponViewModel.couponEntity.postValue(selectCoupon[0])
                            }
                        }
                    }
                    // Runs even when the response has no list, in which case showData receives an
                    // empty list.
                    showData(newList)
                }
                else -> {
                    // Any response for which isSuccess returns false ends here.
                    showRequestFailed()
                }
            }
        })
    }

    override fun createEmptyEntity(): EmptyEntity {
        return EmptyEntity("没有可用的优惠券哦～", R.drawable.integral_empty, 69)
    }


    companion object {
        /**
         * Extras with empty or null string values are left out, so initData falls back to its
         * defaults; order_type and team_coupon are always sent. The keys must stay equal to those
         * read in initData.
         */
        fun launch(context: Context, accountId: String, id: String?, couponId: String?, teamCoupon: Boolean, orderType : Int) {
            DefaultUriRequest(context, "/selectCoupon").run {
                if (!TextUtils.isEmpty(accountId)) {
                    putExtra("account_id", accountId)
                }

                if (!TextUtils.isEmpty(id)) {
                    putExtra("orderId", id)
                }

                if (!TextUtils.isEmpty(couponId)) {
                    putExtra("coupon_id", couponId)
                }
                putExtra("order_type",orderType)
                putExtra("team_coupon", teamCoupon);
                start()
            }
        }
    }
}
