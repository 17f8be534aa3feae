/*
 * Shows each NIM RecentContact as a data-bound row with the contact's display name, last message,
 * formatted time and unread badge. Tapping the whole row opens a chat through
 * RecentContactClickConsumer. Views are inflated through data binding, and the binding is got back
 * from the holder's root view on each bind.
 */
package com.lanlaria.imcenter.itemviewbinder

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.databinding.MessageItemBinding
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.msg.model.RecentContact
import me.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class RecentContactItemViewBinder : ItemViewBinder<RecentContact, RecentContactItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<MessageItemBinding>(LayoutInflater.from(inflater.context),
                R.layout.im_recent_contact_item_view_binder, parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecentContact) {
        val binding = DataBindingUtil.getBinding<MessageItemBinding>(holder.itemView)
        if (binding != null) {
            // The name is looked up by contact id together with the session type, because the same
            // id can name a different kind of session.
            binding.nicknameText.setText(UserInfoHelper.getUserTitleName(item.contactId, item.sessionType))
            binding.contentText.setText(item.content)
            binding.timeText.setText(TimeUtil.getTimeShowString(item.time, true))
            // The badge shows only for a positive count, so 3 shows "3" and 0 hides the badge.
            // GONE is set explicitly because a recycled row can still be visible from an earlier
            // item.
            if (item.unreadCount > 0) {
                binding.numText.visibility = View.VISIBLE
                binding.numText.setText(item.unreadCount.toString())
            }else {
                binding.numText.visibility = View.GONE
            }
            // Clicks on the whole row are throttled to one per 600 ms, so a double tap opens only
            // one session.
            RxView.clicks(binding.root)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe(RecentContactClickConsumer<Any?>(binding, item, holder))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
