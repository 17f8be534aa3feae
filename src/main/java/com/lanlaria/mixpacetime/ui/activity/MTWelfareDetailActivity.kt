/*
 * Loads one welfare detail by the welfare_id extra, binds it to the layout, and makes the coupon
 * row open the coupon list for the current user's account. openWelfareDetail builds the route
 * request that carries that extra; handleStatus sends the load, and the observer set up in
 * initContent consumes the result.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.UserEntity
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.WelfareDetailBinding
import com.lanlaria.mixpacetime.viewmodel.MTWelfareDetailViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class MTWelfareDetailActivity : BaseMvvmActivity<MTWelfareDetailViewModel, WelfareDetailBinding>() {
    override fun getViewModelClass(): Class<MTWelfareDetailViewModel> {
        return MTWelfareDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_welfare_detail_activity
    }

    override fun initContent() {
        handleStatus(0)
        binding.title.setTitle("权益详情")
        // A null value is skipped; any non-null result ends the loading state before success or
        // failure is handled.
        viewModel.welfareDetailResult.observe(this, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this)) {
                    binding.setEntity(it.data)
                    // Applies the bound entity right away rather than on the next frame, so the
                    // layout is filled before the click wiring below.
                    binding.executePendingBindings()
                    // Throttled so repeated taps open the coupon list only once
                    RxView.clicks(binding.couponLayout).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe {
                        val user: UserEntity? = AppConfig.currentUser
                        // Both the user and the person account must exist; otherwise the tap does
                        // nothing.
                        if (user != null && user.personAccount != null) {
                            DefaultUriRequest(this, "/myCoupon")
                                .putExtra(
                                    "account_id",
                                    AppConfig.currentUser!!.personAccount!!.accountId
                                )
                                .start();
                        }
                    }
                    onLoadMore()
                } else {
                    showRequestFailed()
                }
            }
        })


    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // A missing extra falls back to 0, and that id is still requested.
        viewModel.loadWelfareDetail(intent.getIntExtra("welfare_id", 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * For example, openWelfareDetail(ctx, 12) starts /mtWelfareDetail with welfare_id = 12,
         * which handleStatus reads back.
         */
        fun openWelfareDetail(context: Context, welfareId: Int) {
            DefaultUriRequest(context, "/mtWelfareDetail").putExtra("welfare_id", welfareId).start()
        }
    }

}
