/*
 * Supplies a fixed layout for Int items; bindBinding writes nothing, so every item looks the same
 * whatever its value.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.SingleViewBinding

class TimeLineViewBinder : DataBindingViewBinder<Int, SingleViewBinding>() {

    override fun getLayoutId(): Int = R.layout.lanlaria_time_line_view_binder

    override fun bindBinding(holder: ViewHolder, binding: SingleViewBinding, t: Int) {

    }

}
