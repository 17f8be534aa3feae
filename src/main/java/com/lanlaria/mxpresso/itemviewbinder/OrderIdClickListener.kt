/*
 * Click consumer that opens PrintOrderDetailActivity for the bound item's order_id, using the row
 * view's context, and ignores the event value it receives.
 */
package com.lanlaria.mxpresso.itemviewbinder

import com.lanlaria.mxpresso.databinding.PrintOrderItemBinding
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity
import com.lanlaria.mxpresso.ui.activity.PrintOrderDetailActivity

import io.reactivex.functions.Consumer

internal class OrderIdClickListener(val binding: PrintOrderItemBinding, val item: PrintOrderDetailListEntity, val holder: PrintOrderViewBinder.ViewHolder) : Consumer<Any> {
    override fun accept(o: Any) {
        PrintOrderDetailActivity.open(holder.itemView.context, item.order_id)
    }
}
