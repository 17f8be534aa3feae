/*
 * Binds an InviteInfoEntity row by setting it as the layout's data-binding variable.
 * executePendingBindings applies it at once, so the row shows its values immediately.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.InviteInfoBinding
import com.lanlaria.mixpacetime.entity.InviteInfoEntity

class InvitePrivilegeViewBinder : DataBindingViewBinder<InviteInfoEntity, InviteInfoBinding>() {

    override fun bindBinding(holder: ViewHolder, binding: InviteInfoBinding, item: InviteInfoEntity) {
        binding.setInviteInfo(item)
        binding.executePendingBindings()
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_invite_privilege_content_view_binder
    }
}
