/*
 * Shows one order row from MTOrderListEntity and opens that order's detail screen when the row is
 * tapped.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.OrderListItemBinding
import com.lanlaria.mixpacetime.entity.MTOrderListEntity
import com.lanlaria.mixpacetime.ui.activity.MTOrderDetailActivity
import com.safframework.ext.click

class OrderListViewBinder : DataBindingViewBinder<MTOrderListEntity, OrderListItemBinding>() {

    override fun getLayoutId(): Int = R.layout.lanlaria_time_order_view_binder

    override fun bindBinding(holder: ViewHolder, binding: OrderListItemBinding, t: MTOrderListEntity) {
        binding.setEntity(t)
        binding.executePendingBindings()
        // The listener is set again on every bind and captures this bind's entity, so a recycled
        // row opens the order it currently shows; the third argument is always false here.
        holder.itemView.click {
            val context = holder.itemView.context
            MTOrderDetailActivity.startOrderDetail(context, t.order_code, false)
        }
    }
}
