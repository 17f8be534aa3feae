/*
 * Shows a coupon's usage description, taken from the "desc" intent extra, under a fixed title.
 */
package com.lanlaria.android.lanlaria.activity

import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.TitleTipBinding
import com.lanlaria.base.ui.BaseBindingActivity

/**
 * 优惠券使用说明
 */
class CouponUseInfoActivity : BaseBindingActivity<TitleTipBinding>() {

    private var description = ""

    override fun initView() {
        binding.titleView.setTitle("使用说明")

        // A missing extra falls back to an empty string, so the text view is never given null.
        description = intent.getStringExtra("desc") ?: ""
        binding.tvInfo.text = description
    }

    override fun getLayoutId() = R.layout.activity_coupon_use_info
}
