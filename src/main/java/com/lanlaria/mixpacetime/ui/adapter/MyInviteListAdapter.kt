/*
 * Lays out invited users as fixed-size cards sized from the screen width, each showing a poster,
 * name and info. Tapping a card opens that user's home page through MTUserHomeActivity.launch with
 * the item's member_id.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.base.extensions.loadWithTransform
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.MTUserEntity
import com.lanlaria.mixpacetime.ui.activity.MTUserHomeActivity
import com.lanlaria.utils.dp2px
import com.safframework.ext.click

/**
 * <p>文件描述：我的邀请列表Adapter<p>
 */
class MyInviteListAdapter protected constructor() : BaseQuickAdapter<MTUserEntity, BaseViewHolder>(0) {


    override fun convert(helper: BaseViewHolder, item: MTUserEntity) {
        val layout = helper.getView<ConstraintLayout>(R.id.rootView)
        // With a screen width of 1080 px the card is 918 px wide and 330 px tall, since toInt
        // truncates 918 × 0.36 = 330.48.
        val params = LinearLayout.LayoutParams((AppConfig.screenWidth * 0.85).toInt(), (AppConfig.screenWidth * 0.85 * 0.36).toInt())
        // Only the first card gets a 16 dp left inset; the rest rely on the 8 dp right margin for
        // spacing.
        if (helper.adapterPosition == 0) {
            params.leftMargin = helper.itemView.context.dp2px(16)
        } else {
            params.leftMargin = helper.itemView.context.dp2px(0)
        }
        params.rightMargin = helper.itemView.context.dp2px(8)
        // Layout params are rebuilt on every bind, so a recycled view never keeps the first card's
        // margin.
        layout.layoutParams = params

        val view = helper.getView<ImageView>(R.id.iv_face)
        view.loadWithTransform(item.poster)
        helper.setText(R.id.tv_title, item.name)
        helper.setText(R.id.tv_info, item.info)
        helper.itemView.click {
            MTUserHomeActivity.launch(helper.itemView.context, item.member_id)
        }
    }

}
