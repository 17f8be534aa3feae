package com.lanlaria.android.lanlaria.activity

import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PrintStatusBinding
import com.lanlaria.base.ui.BaseBindingActivity
import com.safframework.a.a_2

/**
 * 优惠券核销成功
 */
class CouponVerifySuccessActivity : BaseBindingActivity<PrintStatusBinding>() {

    override fun initView() {
        binding.topView.setTitle("核销成功")
        // The button only closes this screen.
        a_2.a(binding.btnOk) {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_coupon_verify_success
}
