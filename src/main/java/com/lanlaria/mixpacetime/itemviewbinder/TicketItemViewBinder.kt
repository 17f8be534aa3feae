/*
 * Draws one ticket option for MTSelectTicketActivity and highlights the row whose adapter position
 * equals activity.ticketIndex. When the ticket is free, it shows fixed text instead of a price. A
 * tap on a different row moves ticketIndex, reloads the price and redraws the list.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.support.v4.content.ContextCompat
import android.view.View
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.TicketGoodsBinding
import com.lanlaria.mixpacetime.entity.TicketGoods
import com.lanlaria.mixpacetime.ui.activity.MTSelectTicketActivity
import com.safframework.ext.click

class TicketItemViewBinder(val activity: MTSelectTicketActivity) : DataBindingViewBinder<TicketGoods, TicketGoodsBinding>() {

    override fun getLayoutId(): Int = R.layout.lanlaria_time_ticket_item_list_item

    override fun bindBinding(holder: ViewHolder, binding: TicketGoodsBinding, t: TicketGoods) {
        binding.setTicketGoods(t)
        binding.executePendingBindings()

        var backGround = R.drawable.team_shape_edit

        if (activity.ticketIndex == holder.adapterPosition) {
            backGround = R.drawable.team_shape_gold_1
            binding.selectIcon.visibility = View.VISIBLE
        } else {
            binding.selectIcon.visibility = View.GONE
        }
        binding.background.background = ContextCompat.getDrawable(activity, backGround)

        // Runs after executePendingBindings, so the fixed text replaces the bound price text; the
        // else branch only restores the title and leaves priceText to the binding.
        if (t.is_free == 1) {
            binding.priceTitle.visibility = View.GONE
            binding.priceText.text = "免费"
        } else {
            binding.priceTitle.visibility = View.VISIBLE
        }

        holder.itemView.click {
            // Tapping the row that is already selected returns early, so there is no price reload
            // and no redraw.
            if (activity.ticketIndex == holder.adapterPosition) {
                return@click
            }

            activity.ticketIndex = holder.adapterPosition
            activity.loadTicketPrice()
            getAdapter().notifyDataSetChanged()

        }


    }

}
