/*
 * Binds a section title row. When the entity says there is more, a tap on its right text reports
 * the left title to a listener.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.UserHomeTitleBinding
import com.lanlaria.mixpacetime.entity.MTUserHomeTitleEntity
import com.safframework.ext.click

class UserHomeTitleViewBinder(val listener: TitleClickListener?) : DataBindingViewBinder<MTUserHomeTitleEntity, UserHomeTitleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_user_home_title_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: UserHomeTitleBinding, t: MTUserHomeTitleEntity) {
        binding.setTitleEntity(t)
        binding.executePendingBindings()
        // Without hasMore no handler is set here. With it, a tap passes leftString, and a null
        // listener makes the tap do nothing.
        if (t.hasMore) {
            binding.rightText.click {
                listener?.onTitleClick(t.leftString)
            }
        }
    }

}
