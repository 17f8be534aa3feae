/*
 * Binds the payment screen's header entity and sets its info line from the user's current VIP
 * state.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.PayUserItemBinding
import com.lanlaria.mixpacetime.entity.MTPayItemEntityVO

class PayHeadViewBinder : DataBindingViewBinder<MTPayItemEntityVO, PayUserItemBinding>() {

    override fun getLayoutId(): Int = R.layout.lanlaria_time_pay_head_item

    override fun bindBinding(holder: ViewHolder, binding: PayUserItemBinding, t: MTPayItemEntityVO) {
        binding.setEntity(t)
        binding.executePendingBindings()
        // Set after executePendingBindings, so this text wins over any layout binding on the same
        // view; isVip is read at each bind and not observed afterwards.
        binding.tvInfo.text = if (AppConfig.isVip()) "知时会员续费" else "尚未成为知时付费会员"
    }

}
