/*
 * Draws one coffee order row in a multitype list. onCreateViewHolder inflates the row layout
 * through data binding. onBindViewHolder later gets that binding back from the row view, sets the
 * order on it and writes a goods summary into nameView. It then subscribes
 * CoffeeOrderClickConsumer to the row's throttled clicks.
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
import com.lanlaria.mxpresso.databinding.OrderDetailItemBinding
import com.lanlaria.mxpresso.entity.OrderDetailListEntity
import me.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class CoffeeOrderViewBinder : ItemViewBinder<OrderDetailListEntity, CoffeeOrderViewBinder.ViewHolder>() {

    /**
     * throttleFirst passes the first click and drops any others for 400 ms after it, so taps at 0,
     * 150 and 450 ms open the detail twice: once at 0 ms and once at 450 ms.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: OrderDetailListEntity) {
        // This only finds a binding because onCreateViewHolder inflated the row with
        // DataBindingUtil; if it returns null, the row is left unbound.
        val binding = DataBindingUtil.getBinding<OrderDetailItemBinding>(holder.itemView)
        if (binding == null) {
            return
        }
        binding.setItem(item)
        val goods = item.order_goods
        // When order_goods is null or empty, nameView is not written here.
        if (!goods.isNullOrEmpty()) {
            if (item.total_goods_num > 1) {
                // For example, a first item named Latte with total_goods_num 3 gives "Latte
                // 等3件商品". A total of 1 or less shows the first name alone.
                binding.nameView.text = String.format("%s 等%s件商品", goods[0].goods_name, item.total_goods_num)
            } else {
                binding.nameView.text = String.format("%s", goods[0].goods_name)
            }
        }
        // Row click stream, limited to 400 ms, opens the order detail
        RxView.clicks(binding.root)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(CoffeeOrderClickConsumer(binding, item, holder))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(inflater.context),
                R.layout.mxpresso_coffee_order_view_binder, parent, false)
        return ViewHolder(binding.root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
