/*
 * Adapts a data-binding layout into a MultiType item binder. onCreateViewHolder inflates the
 * layout from getLayoutId into a plain ViewHolder, and onBindViewHolder gets the binding back from
 * that view and passes it, typed as VDB, with the item to bindBinding.
 */
package com.lanlaria.base.viewBinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class DataBindingViewBinder<T : Any, VDB : ViewDataBinding> : me.drakeet.multitype.ItemViewBinder<T, ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(inflater.context), getLayoutId(), parent, false)
        val itemView = binding.root
        return ViewHolder(itemView)
    }

    protected abstract fun getLayoutId(): Int

    override fun onBindViewHolder(holder: ViewHolder, item: T) {
        val binding = DataBindingUtil.getBinding<VDB>(holder.itemView)
        // If the item view has no binding, getBinding returns null and the item is skipped without
        // error.
        if (binding != null) {
            bindBinding(holder, binding, item)
        }
    }

    protected abstract fun bindBinding(holder: ViewHolder, binding: VDB, item: T)

}
