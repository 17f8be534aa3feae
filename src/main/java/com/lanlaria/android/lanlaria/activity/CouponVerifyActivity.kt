/*
 * Verifies a coupon: it fetches the coupon's details for the code passed in, shows them, then
 * submits the check with an optional remark. On start, handleStatus(0) calls fetchCouponDetail,
 * and the result arrives through checkDetailLiveData; that observer replaces code and stores
 * couponId from the server response. Pressing OK shows loading and calls submitCouponCheck with
 * those two stored values. checkResultLiveData then dismisses loading and either opens the success
 * page and closes this one, or toasts the error message.
 */
package com.lanlaria.android.lanlaria.activity

import android.arch.lifecycle.Observer
import android.view.View
import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PrintRemarkBinding
import com.lanlaria.android.lanlaria.viewmodel.CouponVerifyViewModel
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.Router

/**
 * 优惠券核销
 */
class CouponVerifyActivity : BaseMvvmEditActivity<CouponVerifyViewModel, PrintRemarkBinding>() {

    /**
     * Stays empty until a successful detail response fills it; submission sends whatever value is
     * held at that moment.
     */
    private var couponId = ""
    private var code = ""

    override fun getViewModelClass() = CouponVerifyViewModel::class.java

    override fun initContent() {
        setupScrollView(binding.scrollView)
        binding.titleView.setTitle("优惠券核销")

        code = intent.getStringExtra("code") ?: ""
        handleStatus(0)

        viewModel.checkDetailLiveData.observe(this, Observer {
            it?.let { e ->
                if (e.isSuccess(this)) {
                    binding.tvCode.text = e.data.code

                    code = e.data.code
                    couponId = e.data.coupon_id

                    // Status 1 hides the empty overlay; any other status shows its server
                    // description both as the title and in the overlay.
                    if (e.data.status == 1) {
                        binding.llEmpty.hide()
                    } else {
                        binding.titleView.setTitle(e.data.status_desc)
                        binding.tvEmpty.text = e.data.status_desc
                        binding.llEmpty.show()
                    }

                    onLoadMore()
                } else {
                    showRequestFailed()
                }
            }
        })

        viewModel.checkResultLiveData.observe(this, Observer {
            it?.let { e ->
                dismissLoading()
                if (e.isSuccess(this)) {
                    //跳到成功页面
                    Router.startUri(this, "/couponVerifySuccessActivity")
                    finish()
                } else {
                    ToastUtils.showToast(e.message)
                }
            }
        })

        binding.tvCancelLabel.click {
            finish()
        }

        binding.btnOk.click {
            showLoading()
            viewModel.submitCouponCheck(couponId, code,
                    binding.etRemark.text.toString())
        }
    }

    /**
     * Every call refetches the detail for the current code after the base class has handled the
     * status.
     */
    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.fetchCouponDetail(code)
    }

    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        binding.rlBottom.postDelayed({
            binding.rlBottom.visibility = View.VISIBLE
        }, 200)
    }

    /**
     * Hides the bottom bar during view-model creation; in the code shown, only onKeyboardHidden
     * makes it visible again, 200 ms after the keyboard hides.
     */
    override fun createViewModel() = super.createViewModel().also {
        binding.rlBottom.visibility = View.GONE
    }

    override fun getLayoutId() = R.layout.activity_coupon_verify
}
