/*
 * Draws one enterprise service row in a multitype list. onCreateViewHolder inflates the layout
 * through data binding. onBindViewHolder gets the binding back from the row view, hands the entity
 * to the layout and subscribes EnterpriseServiceClickConsumer to the row's throttled clicks.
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
import com.lanlaria.mxpresso.databinding.EnterpriseItemBinding
import com.lanlaria.mxpresso.entity.EnterpriseEntity
import me.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class EnterpriseServiceViewBinder : ItemViewBinder<EnterpriseEntity, EnterpriseServiceViewBinder.ViewHolder>() {

    /**
     * Each click that gets through the throttle calls the consumer, which opens the detail for
     * this row's entity id.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: EnterpriseEntity) {
        // This is null only if the row view was not inflated through data binding; in that case no
        // entity is set and no click is wired.
        val binding = DataBindingUtil.getBinding<EnterpriseItemBinding>(holder.itemView)
        if (binding == null) {
            return
        }
        // The entity is passed only to the layout's binding expressions; unlike the order binders,
        // no view text is set by hand here.
        binding.setEnterprise(item)
        // Row click stream, limited to 400 ms, opens the service detail
        RxView.clicks(binding.root)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(EnterpriseServiceClickConsumer(item, binding, holder))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself. The binding kept on the root view is what onBindViewHolder retrieves.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(inflater.context),
                R.layout.mxpresso_enterprise_service_view_binder, parent, false)
        return ViewHolder(binding.root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
