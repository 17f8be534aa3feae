/*
 * Binds an invite entry to the user item layout. Only the first user of the entry's list is shown.
 * The title, info text and content background take one of two styles, picked by the variant fixed
 * at construction.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.support.v4.app.FragmentActivity
import com.lanlaria.base.extensions.setTextColorRes
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.UserItemBinding
import com.lanlaria.mixpacetime.entity.MTInviteEntityVO

class MTInviteViewBinder(private val activity: FragmentActivity, private val variant: Int) :
        DataBindingViewBinder<MTInviteEntityVO, UserItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_user_home_invite_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: UserItemBinding, t: MTInviteEntityVO) {
        // Returning early on an empty list keeps list[0] from throwing. The row's views are then
        // not updated for this item.
        if (t.list.isEmpty()) return
        binding.setUser(t.list[0])
        // executePendingBindings runs the binding at once, so the user's fields are in the views
        // before the style below is set.
        binding.executePendingBindings()
        // variant 0 uses the gold style, any other value the plain invite style
        when (variant) {
            0 -> {
                binding.tvTitle.setTextColorRes(R.color.theme_black)
                binding.tvInfo.setTextColorRes(R.color.theme_886116)
                binding.contentLayout.setBackgroundResource(R.drawable.lanlaria_time_gold_bg)
            }
            else -> {
                binding.tvTitle.setTextColorRes(R.color.white)
                binding.tvInfo.setTextColorRes(R.color.text_gray)
                binding.contentLayout.setBackgroundResource(R.drawable.lanlaria_time_my_invite_bg)
            }
        }
    }

}
