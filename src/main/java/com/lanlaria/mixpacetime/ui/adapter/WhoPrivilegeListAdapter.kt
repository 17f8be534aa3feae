/*
 * Binds member cards in a horizontal list: each card is sized from the screen width, gets name and
 * info text, and shows either a fixed more icon or the member poster. Tapping any card, the more
 * card included, checks isLoggedIn and then the VIP state before opening MTUserHomeActivity, and
 * otherwise shows the member tip dialog on activity.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.base.extensions.loadWithPlaceholder
import com.lanlaria.base.extensions.loadWithTransformSize
import com.lanlaria.base.extensions.setTextColorRes
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.MTUserEntity
import com.lanlaria.mixpacetime.ui.activity.MTUserHomeActivity
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.DialogUtils
import com.safframework.ext.click

class WhoPrivilegeListAdapter(list: List<MTUserEntity>, val isLoggedIn: Boolean, val activity: FragmentActivity) :
    BaseQuickAdapter<MTUserEntity, BaseViewHolder>(R.layout.lanlaria_time_who_privilege_list_item, list) {

    override fun convert(helper: BaseViewHolder, item: MTUserEntity) {
        val llContent = helper.getView<ConstraintLayout>(R.id.rootView)
        // Width is 40% of the screen minus 32dp; on a 1080px screen where 32dp is 96px, that is
        // (1080 - 96) * 0.40 = 393.6, truncated to 393.
        val x = ((AppConfig.screenWidth - DensityUtils.dpToPx(helper.itemView.context, 32)) * 0.40).toInt()
        val params = LinearLayout.LayoutParams(x, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the first card gets a 16dp left margin so the strip starts indented, while every
        // card keeps an 8dp right margin as the gap.
        if (helper.adapterPosition == 0) {
            params.leftMargin = DensityUtils.dpToPx(helper.itemView.context, 16)
        } else {
            params.leftMargin = DensityUtils.dpToPx(helper.itemView.context, 0)
        }
        params.rightMargin = DensityUtils.dpToPx(helper.itemView.context, 8)
        llContent.layoutParams = params
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_position, item.info)
        // Both branches set the image and the name color, so a recycled holder never keeps the
        // other branch's look.
        if (item.isMore) {
            helper.getView<ImageView>(R.id.iv_face).loadWithPlaceholder(R.drawable.mt_icon_more)
            helper.getView<TextView>(R.id.tv_name).setTextColorRes(R.color.text_gray)
        } else {
            helper.getView<ImageView>(R.id.iv_face).loadWithTransformSize(item.poster, R.drawable.mine_default_header)
            helper.getView<TextView>(R.id.tv_name).setTextColorRes(R.color.white)
        }
        helper.itemView.click {
            if (isLoggedIn) {
                // The profile opens only when checkVipExpiredWithTip() returns false; a true
                // result ends the click here.
                if (!AppConfig.checkVipExpiredWithTip()) {
                    MTUserHomeActivity.launch(helper.itemView.context, item.member_id)
                }
            } else {
                DialogUtils.showMemberTipDialog(activity)
            }

        }
    }

}
