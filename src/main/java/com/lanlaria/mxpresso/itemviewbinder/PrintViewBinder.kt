/*
 * Shows each PrintEntity as a data-bound row in a multi-type RecyclerView list and keeps a
 * selection set in the shared PrintListViewModel. A row tap flips the entity's select flag, adds
 * the entity to or removes it from the collection held by printCarListLiveData, reposts that
 * collection and syncs the checkbox. The checkbox only replays the row click, so both paths go
 * through one toggle.
 */
package com.lanlaria.mxpresso.itemviewbinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.PrintItemBinding
import com.lanlaria.mxpresso.entity.PrintEntity
import com.lanlaria.mxpresso.viewmodel.PrintListViewModel
import com.safframework.ext.click
import me.drakeet.multitype.ItemViewBinder

class PrintViewBinder(val viewModel: PrintListViewModel) : ItemViewBinder<PrintEntity, PrintViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflating through DataBindingUtil attaches a binding to the root view, which bindItem
        // later fetches with getBinding; a plain inflate would make that lookup return null and
        // leave the row unbound.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(inflater.context), R.layout.mxpresso_print_view_binder, parent, false)
        val view = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrintEntity) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: ViewHolder, item: PrintEntity) {
        val binding = DataBindingUtil.getBinding<PrintItemBinding>(holder.itemView)
        if (binding != null) {
            binding.setPrintEntity(item)
            binding.agreeCheckBox.isChecked = item.select
            // the checkbox forwards its click to the whole item
            binding.agreeCheckBox.click {
                binding.root.performClick()
            }
            binding.root.click {
                item.select = !item.select
                if (item.select) {
                    viewModel.printCarListLiveData.value?.add(item)
                } else {
                    viewModel.printCarListLiveData.value?.remove(item)
                }
                // The collection is changed in place, so reposting the same reference is what
                // notifies observers; if the LiveData holds null, add and remove are skipped and
                // null is posted.
                viewModel.printCarListLiveData.postValue(viewModel.printCarListLiveData.value)
                binding.agreeCheckBox.isChecked = item.select
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
