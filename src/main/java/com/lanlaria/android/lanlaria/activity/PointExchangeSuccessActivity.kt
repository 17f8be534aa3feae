/*
 * Shows the result after a successful points exchange. Its OK button opens the exchange-record
 * screen by router path and then finishes this screen, so going back from the record screen does
 * not return here.
 */
package com.lanlaria.android.lanlaria.activity

import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PointExchangeSuccessBinding
import com.lanlaria.base.ui.BaseBindingActivity
import com.safframework.ext.click

class PointExchangeSuccessActivity : BaseBindingActivity<PointExchangeSuccessBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_point_exchange_success
    }

    override fun initView() {
        binding.commontBar.setTitle("提交结果")
        binding.btnOk.click {
            com.sankuai.waimai.router.Router.startUri(this@PointExchangeSuccessActivity, "/productExchangeRecord")
            finish()
        }
    }
}
