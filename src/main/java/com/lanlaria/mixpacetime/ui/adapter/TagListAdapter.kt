/*
 * Binds each label to an icon row: the icon gets a fixed 18dp height and a width chosen by label
 * type, Glide loads the label image into it, and a click is attached that routes by type.
 * clickEnabled gates only the FOUNDER and MT routes.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.base.entity.UserEntity
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.MTTypeEnum
import com.lanlaria.utils.DensityUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.Router

class TagListAdapter(list: List<UserEntity.MTLabel>, private val clickEnabled: Boolean) :
    BaseQuickAdapter<UserEntity.MTLabel, BaseViewHolder>(R.layout.lanlaria_time_tag_1, list) {

    override fun convert(helper: BaseViewHolder, item: UserEntity.MTLabel) {
        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        // The cast requires iv_icon to sit directly in a RelativeLayout in lanlaria_time_tag_1;
        // otherwise this throws ClassCastException.
        val params = ivIcon.layoutParams as RelativeLayout.LayoutParams
        // The icon width depends on the label type
        if (item.type == MTTypeEnum.FOUNDER.type) {
            params.width = DensityUtils.dp2px(helper.itemView.context, 68f)
        } else if (item.type == MTTypeEnum.TY.type) {
            params.width = DensityUtils.dp2px(helper.itemView.context, 85f)
        } else {
            params.width = DensityUtils.dp2px(helper.itemView.context, 56f)
        }
        params.height = DensityUtils.dp2px(helper.itemView.context, 18f)
        // Reassigning layoutParams makes the view apply the changed width and height on the next
        // layout pass.
        ivIcon.layoutParams = params
        Glide.with(helper.itemView.context)
            .load(item.img)
            .into(ivIcon)
        if (clickEnabled && (item.type == MTTypeEnum.FOUNDER.type || item.type == MTTypeEnum.MT.type)) {
            helper.itemView.click {
                Router.startUri(helper.itemView.context, "/lanlariaTime")
            }
        } else if (item.type == MTTypeEnum.TY.type) {
            helper.itemView.click {
                Router.startUri(helper.itemView.context, "/inviteRule")
            }
        }
    }

}
