/*
 * Fills a ticket row from a ticket entity and wires its taps. has_ticket decides whether the
 * ticket and picture buttons or the status text are shown, and has_pic then decides whether the
 * picture button is usable. Taps open the gallery, a web page, a full-size poster or the order
 * detail.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.view.View
import com.lanlaria.base.extensions.setTextColorRes
import com.lanlaria.base.ui.BaseActivity
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.ActivityTicketBinding
import com.lanlaria.mixpacetime.entity.MTActivityTicketEntity
import com.lanlaria.mixpacetime.entity.MtActivityTicketStatus
import com.lanlaria.mixpacetime.ui.activity.MTActivityOrderDetailActivity
import com.lanlaria.mixpacetime.ui.activity.MTGalleryActivity
import com.lanlaria.photoviewer.PhotoViewer
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest

class TicketViewBinder(private val fragment: BaseActivity<*>) : DataBindingViewBinder<MTActivityTicketEntity, ActivityTicketBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_ticket_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: ActivityTicketBinding, item: MTActivityTicketEntity) {
        binding.setActivityTicket(item)
        binding.executePendingBindings()
        // Any has_ticket value other than 1, such as 0, hides both buttons and shows the status
        // text instead.
        if (item.has_ticket == 1) {
            binding.btnTicket.visibility = View.VISIBLE
            binding.btnPics.visibility = View.VISIBLE
            binding.statusText.visibility = View.GONE
            // A has_pic of 1 gives a gold, enabled picture button. Any other value greys the
            // button and disables it, so Android does not deliver its click below.
            if (item.has_pic == 1) {
                binding.btnPics.isEnabled = true
                binding.btnPics.setTextColorRes(R.color.theme_gold)
                binding.btnPics.background = fragment.resources.getDrawable(R.drawable.shape_theme_gold_1)
            } else {
                binding.btnPics.isEnabled = false
                binding.btnPics.setTextColorRes(R.color.text_gray)
                binding.btnPics.background = fragment.resources.getDrawable(R.drawable.shape_theme_gray_1)
            }
        } else {
            binding.btnTicket.visibility = View.GONE
            binding.btnPics.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
        }
        // The status colour is set even while the status text is hidden. It is gold only for the
        // unpaid status type and grey for every other status.
        if (item.status == MtActivityTicketStatus.UNPAY.type) {
            binding.statusText.setTextColorRes(R.color.theme_gold)
        } else {
            binding.statusText.setTextColorRes(R.color.text_gray)
        }
        binding.btnPics.click {
            MTGalleryActivity.start(fragment, item.activity_id)
        }
        binding.btnTicket.click {
            // The page opens through the router path /web, with the ticket's url passed as the url
            // extra.
            DefaultUriRequest(holder.itemView.context, "/web").putExtra("url", item.url).start()
        }
        binding.posterImage.click {
            PhotoViewer.showImage(fragment, item.poster, binding.posterImage)
        }
        // A tap elsewhere on the row opens the order detail for order_code. Taps on the buttons
        // and poster reach their own handlers.
        holder.itemView.click {
            MTActivityOrderDetailActivity.startOrderDetail(holder.itemView.context, item.order_code)
        }
    }

}
