/*
 * Draws one express list row in a multitype list. onCreateViewHolder inflates the layout through
 * data binding. onBindViewHolder gets that binding back and passes the entity to it, leaving all
 * display to the layout's binding expressions, with no click handling.
 */
package com.lanlaria.mxpresso.itemviewbinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.ExpressItemBinding
import com.lanlaria.mxpresso.entity.ExpressListEntity
import me.drakeet.multitype.ItemViewBinder

class ExpressViewBinder : ItemViewBinder<ExpressListEntity, ExpressViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ExpressListEntity) {
        val binding = DataBindingUtil.getBinding<ExpressItemBinding>(holder.itemView)
        // The safe-call run skips binding when no data binding is attached to the row view.
        binding?.run {
            setEntity(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false so that RecyclerView adds it, and the
        // binding stays tied to the root view for onBindViewHolder.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(inflater.context),
                R.layout.mxpresso_express_view_binder, parent, false)
        return ViewHolder(binding.root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
