/*
 * Shows space privileges as horizontally spaced cards of fixed dp size with an icon and name.
 * Tapping any card opens the member tip dialog for the given activity.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.PrivilegeEntity
import com.lanlaria.utils.dp2px
import com.lanlaria.utils.showMemberTipDialog
import com.safframework.ext.click

/**
 * <p>文件描述：空间特权列表Adapter<p>
 */
class SpacePrivilegeListAdapter(list: List<PrivilegeEntity>, val activity: FragmentActivity) :
        BaseQuickAdapter<PrivilegeEntity, BaseViewHolder>(R.layout.lanlaria_time_space_privilege_list_item, list) {


    override fun convert(helper: BaseViewHolder, item: PrivilegeEntity) {
        val layout = helper.getView<ConstraintLayout>(R.id.rootView)
        // The card is 200 dp wide and half as tall; where dp2px(200) returns 600, the params are
        // 600 by 300.
        val width = helper.itemView.context.dp2px(200)
        val params = LinearLayout.LayoutParams(width, width / 2)
        // Only the first card gets a 16 dp left inset, and every card keeps an 8 dp right margin
        // as the gap to the next.
        if (helper.adapterPosition == 0) {
            params.leftMargin = helper.itemView.context.dp2px(16)
        } else {
            params.leftMargin = helper.itemView.context.dp2px(0)
        }
        params.rightMargin = helper.itemView.context.dp2px(8)
        // Params are set on every bind so a recycled first card does not carry its inset to other
        // positions.
        layout.layoutParams = params

        //设置数据
        Glide.with(helper.itemView.context).load(item.img).into(helper.getView<ImageView>(R.id.iv_icon))
        helper.setText(R.id.tv_name, item.name)

        helper.itemView.click {
            showMemberTipDialog(activity)
        }
    }

}
