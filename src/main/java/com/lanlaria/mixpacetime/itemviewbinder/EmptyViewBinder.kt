/*
 * Renders an MTUserHomeEmpty item with a data-bound layout, passing the whole entity to the
 * binding as its one variable.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.UserHomeEmptyBinding
import com.lanlaria.mixpacetime.entity.MTUserHomeEmpty

class EmptyViewBinder : DataBindingViewBinder<MTUserHomeEmpty, UserHomeEmptyBinding>() {

    override fun getLayoutId() = R.layout.lanlaria_time_user_home_activity_empty_view_binder

    override fun bindBinding(holder: ViewHolder, binding: UserHomeEmptyBinding, t: MTUserHomeEmpty) {
        binding.setUserHomeEmpty(t)
        // Applies the variable now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }

}
