/*
 * Click handler that opens a one-to-one NIM UIKit chat with the row's community manager, using the
 * account id and the row view's context; the emitted click value itself is ignored.
 */
package com.lanlaria.imcenter.itemviewbinder

import com.lanlaria.imcenter.databinding.CommunityManagerBinding
import com.lanlaria.imcenter.entity.CommunityManagerEntity
import com.netease.nim.uikit.api.NimUIKit
import io.reactivex.functions.Consumer

internal class ChatClickConsumer<T> constructor(private val binding: CommunityManagerBinding,
                                       private val item: CommunityManagerEntity,
                                       private val holder: CommunityManagerItemViewBinder.ViewHolder): Consumer<T> {
    override fun accept(t: T) {
        NimUIKit.startP2PSession(holder.itemView.context, item.accid)
    }
}
