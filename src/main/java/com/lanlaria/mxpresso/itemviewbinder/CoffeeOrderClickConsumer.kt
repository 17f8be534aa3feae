/*
 * Handles clicks on coffee order rows: each click that CoffeeOrderViewBinder lets through its 400
 * ms throttle opens the order detail screen for the bound item's order code.
 */
package com.lanlaria.mxpresso.itemviewbinder

import com.lanlaria.mxpresso.databinding.OrderDetailItemBinding
import com.lanlaria.mxpresso.entity.OrderDetailListEntity
import com.lanlaria.mxpresso.ui.activity.CoffeeOrderDetailActivity
import io.reactivex.functions.Consumer

// Opens the detail screen of the clicked order
internal class CoffeeOrderClickConsumer(private val binding: OrderDetailItemBinding, private val item: OrderDetailListEntity, private val holder: CoffeeOrderViewBinder.ViewHolder) : Consumer<Any> {

    /**
     * The emitted click value is ignored, and only the order captured at bind time decides which
     * detail screen opens.
     */
    override fun accept(v: Any?) {
        CoffeeOrderDetailActivity.Navigator.open(holder.itemView.context, item.order_code)
    }
}
