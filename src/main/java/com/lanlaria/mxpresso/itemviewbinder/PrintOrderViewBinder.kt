/*
 * Binds PrintOrderDetailListEntity rows through data binding and opens the order detail screen
 * when a row is tapped. The holder keeps only the inflated root view, and each bind gets the
 * binding back from that view, sets the entity on it and subscribes a throttled click stream that
 * goes to OrderIdClickListener.
 */
package com.lanlaria.mxpresso.itemviewbinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.PrintOrderItemBinding
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity

import java.util.concurrent.TimeUnit

import me.drakeet.multitype.ItemViewBinder

class PrintOrderViewBinder : ItemViewBinder<PrintOrderDetailListEntity, PrintOrderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PrintOrderViewBinder.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(inflater.context), R.layout.mxpresso_print_order_view_binder, parent, false)
        val rootView = binding.root

        return PrintOrderViewBinder.ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: PrintOrderViewBinder.ViewHolder, item: PrintOrderDetailListEntity) {
        val binding: PrintOrderItemBinding? =
                DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            // The layout reads its fields from this entity variable.
            binding.setEntity(item)

            item.print_files

            // Taps within 400 ms of the first are dropped, so a quick double tap opens the detail
            // screen once.
            RxView.clicks(binding.root).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(OrderIdClickListener(binding, item, holder))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
