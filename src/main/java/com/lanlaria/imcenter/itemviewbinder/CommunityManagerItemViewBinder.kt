/*
 * Turns each CommunityManagerEntity into a data-bound row. onCreateViewHolder inflates the layout
 * through data binding and keeps only the root view in the holder. onBindViewHolder gets the
 * binding back from that root, sets the manager on it, and decides whether the chat button is
 * shown and wired to ChatClickConsumer.
 */
package com.lanlaria.imcenter.itemviewbinder

import android.databinding.DataBindingUtil
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.common.AppConfig
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.databinding.CommunityManagerBinding
import com.lanlaria.imcenter.entity.CommunityManagerEntity
import me.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class CommunityManagerItemViewBinder(private val activity: FragmentActivity): ItemViewBinder<CommunityManagerEntity, CommunityManagerItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<CommunityManagerBinding>(LayoutInflater.from(inflater.context),
                R.layout.im_community_manager_item_view_binder, parent, false)
        return CommunityManagerItemViewBinder.ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CommunityManagerItemViewBinder.ViewHolder, item: CommunityManagerEntity) {
        // getBinding finds the binding that was attached to the root view at inflate time; if the
        // view carries none, the row is left unbound.
        val binding = DataBindingUtil.getBinding<CommunityManagerBinding>(holder.itemView)
        if (binding != null) {
            binding.manager = item
            // The chat button is only offered once an IM login (token and account id) is available
            val im = AppConfig.currentUser?.im
            // For example, a logged-in user whose im has a token but an empty accid still gets no
            // chat button.
            if (im == null || TextUtils.isEmpty(im.token) || TextUtils.isEmpty(im.accid)) {
                binding.btnChat.visibility = View.GONE
            }else {
                binding.btnChat.visibility = View.VISIBLE
                // throttleFirst passes the first click and drops any other click within the next
                // 600 ms, so a quick double tap opens one session, not two.
                RxView.clicks(binding.btnChat)
                        .throttleFirst(600, TimeUnit.MILLISECONDS)
                        .subscribe(ChatClickConsumer<Any?>(binding, item, holder))
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
