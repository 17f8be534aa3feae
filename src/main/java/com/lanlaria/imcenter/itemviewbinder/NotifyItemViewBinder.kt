package com.lanlaria.imcenter.itemviewbinder

import android.databinding.DataBindingUtil
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.databinding.SystemMessageItemBinding
import com.lanlaria.imcenter.entity.SystemMessage
import com.lanlaria.utils.LinkMovementUtil
import me.drakeet.multitype.ItemViewBinder

/**
 * Renders a system message whose content is HTML with clickable web links.
 */
class NotifyItemViewBinder : ItemViewBinder<SystemMessage, NotifyItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<SystemMessageItemBinding>(LayoutInflater.from(inflater.context),
                R.layout.im_notify_item_view_binder, parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SystemMessage) {
        val binding = DataBindingUtil.getBinding<SystemMessageItemBinding>(holder.itemView)
        if (binding != null) {
            binding.titleText.text = item.title
            binding.contentText.linksClickable = true
            // The auto-link mask must be set before text, since TextView applies Linkify when text
            // is assigned.
            binding.contentText.autoLinkMask = Linkify.WEB_URLS
            // FROM_HTML_MODE_LEGACY on API 24+ matches the behaviour of the older single-argument
            // fromHtml.
            binding.contentText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(item.content, Html.FROM_HTML_MODE_LEGACY)
            else @Suppress("DEPRECATION")
            Html.fromHtml(item.content)
            // Movement method is needed for link spans to receive taps.
            binding.contentText.movementMethod = LinkMovementUtil.getInstance(holder.itemView.context)
            binding.timeText.text = item.datetime
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
