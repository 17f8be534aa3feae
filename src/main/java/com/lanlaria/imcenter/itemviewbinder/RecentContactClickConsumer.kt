/*
 * Click handler for a recent-contact row that opens a one-to-one NIM UIKit chat with that
 * contact's id from the row view's context; the emitted click value is ignored.
 */
package com.lanlaria.imcenter.itemviewbinder

import com.lanlaria.imcenter.databinding.MessageItemBinding
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.model.RecentContact
import io.reactivex.functions.Consumer

internal class RecentContactClickConsumer<T> constructor(private val binding: MessageItemBinding,
                                                private val contact: RecentContact,
                                                private val holder: RecentContactItemViewBinder.ViewHolder): Consumer<T> {
    override fun accept(t: T) {
        NimUIKit.startP2PSession(holder.itemView.context, contact.contactId)
    }
}
