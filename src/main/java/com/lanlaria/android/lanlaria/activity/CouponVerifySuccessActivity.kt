/*
 * Confirms a successful coupon verification under a fixed title, with one OK button that closes
 * the screen.
 */
package com.lanlaria.android.lanlaria.activity

import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PrintStatusBinding
import com.lanlaria.base.ui.BaseBindingActivity
import com.safframework.ext.click

/**
 * 优惠券核销成功
 */
class CouponVerifySuccessActivity : BaseBindingActivity<PrintStatusBinding>() {

    override fun initView() {
        binding.topView.setTitle("核销成功")
        binding.btnOk.click {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_coupon_verify_success
}
