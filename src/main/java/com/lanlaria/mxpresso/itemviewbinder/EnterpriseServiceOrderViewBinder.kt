/*
 * Draws one enterprise service order row in a multitype list. onCreateViewHolder inflates the
 * layout through data binding. onBindViewHolder gets that binding back, sets the order entity on
 * it and writes a goods summary into tvName. It then subscribes
 * EnterpriseServiceOrderClickConsumer to the row's throttled clicks, which open the order detail.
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
import com.lanlaria.mxpresso.databinding.ServiceOrderItemBinding
import com.lanlaria.mxpresso.entity.EnterpriseServiceOrderListEntity
import me.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class EnterpriseServiceOrderViewBinder : ItemViewBinder<EnterpriseServiceOrderListEntity, EnterpriseServiceOrderViewBinder.ViewHolder>() {

    /**
     * throttleFirst passes the first click and drops any others for 400 ms after it; for example,
     * taps at 0, 150 and 450 ms trigger navigation at 0 and 450 ms.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: EnterpriseServiceOrderListEntity) {
        // The binding exists only because onCreateViewHolder inflated with DataBindingUtil; if it
        // is null, the row is left unbound.
        val binding = DataBindingUtil.getBinding<ServiceOrderItemBinding>(holder.itemView)
        if (binding == null) {
            return
        }
        binding.setEntity(item)
        val goods = item.order_goods
        // When order_goods is null or empty, tvName is not written here.
        if (!goods.isNullOrEmpty()) {
            if (item.total_goods_num > 1) {
                // For example, a first item named Mocha with total_goods_num 2 gives "Mocha
                // 等2件商品". A total of 1 or less shows just the first name.
                binding.tvName.text = String.format("%s 等%s件商品", goods[0].goods_name, item.total_goods_num)
            } else {
                binding.tvName.text = String.format("%s", goods[0].goods_name)
            }
        }
        // Row click stream, limited to 400 ms, opens the order detail
        RxView.clicks(binding.root)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(EnterpriseServiceOrderClickConsumer(binding, item, holder))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false so that RecyclerView can attach it, and the
        // binding stays reachable from the root view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(inflater.context),
                R.layout.mxpresso_enterprise_service_order_view_binder, parent, false)
        return ViewHolder(binding.root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
