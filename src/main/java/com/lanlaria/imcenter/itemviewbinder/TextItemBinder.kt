/*
 * A MultiType binder that places a text message on the left or right according to its session type
 * and gives it the matching bubble background.
 */
package com.lanlaria.imcenter.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.entity.AliceTextMsg
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import me.drakeet.multitype.ItemViewBinder

/**
 * A text line of the talk: Alice's (a System message) on the left, the member's on the right.
 */
class TextItemBinder : ItemViewBinder<AliceTextMsg, TextItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.im_alice_text_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AliceTextMsg) {
        // Only messages with a System session type count as Alice's; every other type lands on the
        // member's side.
        val fromAlice = item.msg.sessionType == SessionTypeEnum.System
        // Gravity and background are set on every bind, so a recycled row never keeps the other
        // side's look.
        holder.row.gravity = if (fromAlice) Gravity.START else Gravity.END
        holder.content.setBackgroundResource(if (fromAlice) R.drawable.shape_im_white_1_4 else R.drawable.shape_im_e3e6e6_1_4)
        holder.content.text = item.msg.content
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout's root must be a LinearLayout, or creating a holder throws
         * ClassCastException.
         */
        val row: LinearLayout = itemView as LinearLayout
        val content: TextView = itemView.findViewById<TextView>(R.id.tv_content)!!
    }
}
