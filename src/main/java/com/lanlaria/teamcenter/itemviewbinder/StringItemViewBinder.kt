/*
 * Renders a plain String item as a one-row TextView in a multitype list, writing the item straight
 * into the row's text view.
 */
package com.lanlaria.teamcenter.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlaria.teamcenter.R
import me.drakeet.multitype.ItemViewBinder

/**
 * A row holding one line of text (the description above the temperature list).
 */
class StringItemViewBinder : ItemViewBinder<String, StringItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.team_string_item_view_binder, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.text.text = item
    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; the !! fails at once if the layout lacks tvString.
         */
        val text: TextView = itemView.findViewById<TextView>(R.id.tvString)!!
    }
}
