/*
 * Fills an icon-and-text row from an EmptyEntity. onCreateViewHolder inflates the layout through
 * data binding. onBindViewHolder gets the binding back and overwrites the text view only when the
 * entity carries non-empty context text.
 */
package com.lanlaria.mxpresso.itemviewbinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.RelativeIconTextBinding
import me.drakeet.multitype.ItemViewBinder

class EmptyStoreViewBinder : ItemViewBinder<EmptyEntity, EmptyStoreViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: EmptyEntity) {
        val binding = DataBindingUtil.getBinding<RelativeIconTextBinding>(holder.itemView)
        // The safe-call run skips all work when the row view has no data binding attached.
        binding?.run {
            // TextUtils.isEmpty treats null and "" alike, and in either case textView is not
            // written.
            if (!TextUtils.isEmpty(item.context)) {
                textView.text = item.context
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView adds the row itself.
        // The binding stays tied to the root view so that getBinding in onBindViewHolder can find
        // it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(inflater.context),
                R.layout.mxpresso_empty_store_view_binder, parent, false)
        return ViewHolder(binding.root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
