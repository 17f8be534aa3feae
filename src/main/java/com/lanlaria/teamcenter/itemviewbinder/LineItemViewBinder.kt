/*
 * Shows a static divider row in a multi-type list. Its Int item carries no data that the row uses.
 */
package com.lanlaria.teamcenter.itemviewbinder

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanlaria.teamcenter.R

import me.drakeet.multitype.ItemViewBinder

/**
 * Divider line
 */

class LineItemViewBinder : ItemViewBinder<Int, LineItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LineItemViewBinder.ViewHolder {
        // The divider layout is inflated with data binding, but only its root view is kept.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.context), R.layout.team_line_view_binder, parent, false) as ViewDataBinding
        val view = binding.root
        return ViewHolder(view)
    }

    /**
     * Left empty because the divider looks the same for every item, so nothing needs to change on
     * rebind.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Int) {

    }

    /**
     * Holds only the inflated divider view.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
