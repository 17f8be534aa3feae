/*
 * Binds a user into a row with an arrow layout and makes the whole row open that user's home page.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.UserArrowItemBinding
import com.lanlaria.mixpacetime.entity.MTUserEntity
import com.lanlaria.mixpacetime.ui.activity.MTUserHomeActivity
import com.safframework.ext.click

class UserListInviteViewBinder : DataBindingViewBinder<MTUserEntity, UserArrowItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_user_list_invite_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: UserArrowItemBinding, t: MTUserEntity) {
        binding.setUser(t)
        binding.executePendingBindings()
        // The launch uses the row's own context and the member_id of the item bound in this call.
        holder.itemView.click {
            MTUserHomeActivity.launch(holder.itemView.context, t.member_id)
        }
    }

}
