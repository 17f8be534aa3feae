package com.lanlaria.android.lanlaria.activity

import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PointExchangeSuccessBinding
import com.lanlaria.base.ui.BaseBindingActivity

/**
 * Confirmation page shown after a successful exchange.
 */
class PointExchangeSuccessActivity : BaseBindingActivity<PointExchangeSuccessBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_point_exchange_success
    }

    override fun initBaseView() {
        mBinding.commontBar.title = "提交结果"
        com.safframework.a.a_2.a(mBinding.btnOk) {
            // Opens the exchange record page and closes this one, so Back does not return here.
            com.sankuai.waimai.router.a_2.a(this@PointExchangeSuccessActivity, "/productExchangeRecord")
            finish()
        }
    }
}
