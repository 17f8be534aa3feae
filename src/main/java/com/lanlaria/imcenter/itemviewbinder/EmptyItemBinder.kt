package com.lanlaria.imcenter.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.entity.AliceEmpty
import me.drakeet.multitype.ItemViewBinder

/**
 * The blank row kept at the end of the talk, so the last message is not hidden under the input bar.
 */
class EmptyItemBinder : ItemViewBinder<AliceEmpty, EmptyItemBinder.ViewHolder>() {

    /**
     * The row's own layout gives the space.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.im_alice_empty_item, parent, false))
    }

    /**
     * Nothing to bind, since AliceEmpty carries no data.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AliceEmpty) {
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
