/*
 * Renders each SystemMessage as a row with title, time and HTML content whose links can be tapped.
 * Binding follows the same path as the other binders: inflate through data binding, then get the
 * binding back from the holder's root view. The content is parsed from HTML, plain web addresses
 * in it are then linked, and the HTML's own anchors are kept.
 */
package com.lanlaria.imcenter.itemviewbinder

import android.databinding.DataBindingUtil
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.databinding.SystemMessageItemBinding
import com.lanlaria.imcenter.entity.SystemMessage
import com.lanlaria.utils.LinkMovementUtil
import me.drakeet.multitype.ItemViewBinder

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
            // From API 24 (N) the flag form of fromHtml is used, with FROM_HTML_MODE_LEGACY; older
            // versions use the one-argument call. The SpannableString wrapper gives a mutable copy
            // that Linkify can change.
            val content = SpannableString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(item.content, Html.FROM_HTML_MODE_LEGACY)
            else @Suppress("DEPRECATION")
            Html.fromHtml(item.content))
            // Linkify drops the link spans already in the text, so the HTML's own anchors are put
            // back after the web addresses are linked.
            val anchors = content.getSpans(0, content.length, URLSpan::class.java)
                    .map { Triple(it, content.getSpanStart(it), content.getSpanEnd(it)) }
            // The ranges were read before this call, because a span that Linkify removes no longer
            // has a start or end that can be queried.
            Linkify.addLinks(content, Linkify.WEB_URLS)
            // Each anchor goes back on its original range; SPAN_EXCLUSIVE_EXCLUSIVE stops it from
            // growing over text inserted at either edge.
            anchors.forEach { (span, start, end) -> content.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            binding.contentText.text = content
            // A TextView passes taps to its link spans only when it has a movement method; this
            // one comes from LinkMovementUtil for the row's context.
            binding.contentText.movementMethod = LinkMovementUtil.getInstance(holder.itemView.context)
            binding.timeText.text = item.datetime
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
