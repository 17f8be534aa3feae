/*
 * Handles clicks on enterprise service order rows by opening CoffeeOrderDetailActivity, the same
 * screen coffee order rows open, with the row's order code.
 */
package com.lanlaria.mxpresso.itemviewbinder

import com.lanlaria.mxpresso.databinding.ServiceOrderItemBinding
import com.lanlaria.mxpresso.entity.EnterpriseServiceOrderListEntity
import com.lanlaria.mxpresso.ui.activity.CoffeeOrderDetailActivity
import io.reactivex.functions.Consumer

// Opens the detail screen of the clicked order
internal class EnterpriseServiceOrderClickConsumer(private val binding: ServiceOrderItemBinding, private val item: EnterpriseServiceOrderListEntity, private val holder: EnterpriseServiceOrderViewBinder.ViewHolder) : Consumer<Any> {

    /**
     * The click value is ignored; the order code comes from the item captured when the row was
     * bound.
     */
    override fun accept(v: Any?) {
        CoffeeOrderDetailActivity.Navigator.open(holder.itemView.context, item.order_code)
    }
}
