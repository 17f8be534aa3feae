/*
 * Shows space-tool privileges as fixed-width tiles sized from the screen width, each with a
 * Glide-loaded icon and its text. Tapping any tile opens the member tip dialog for the given
 * activity.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.PrivilegeEntity
import com.lanlaria.utils.showMemberTipDialog
import com.safframework.ext.click

/**
 * <p>文件描述：空间工具特权列表Adapter<p>
 */
class SpaceToolsPrivilegeListAdapter(list: List<PrivilegeEntity>, val activity: FragmentActivity) :
        BaseQuickAdapter<PrivilegeEntity, BaseViewHolder>(R.layout.lanlaria_time_space_tools_privilege_list_item, list) {


    override fun convert(helper: BaseViewHolder, item: PrivilegeEntity) {
        val layout = helper.getView<ConstraintLayout>(R.id.rootView)
        // The width scales with the screen: at 1080 px it is 308 px after toInt truncates 308.556,
        // and the height follows the content.
        val params = LinearLayout.LayoutParams((AppConfig.screenWidth * 0.2857).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.layoutParams = params

        //设置数据
        Glide.with(helper.itemView.context).load(item.img).into(helper.getView<ImageView>(R.id.iv_icon))
        // Tiles show item.text, while the other privilege adapters show item.name.
        helper.setText(R.id.tv_name, item.text)

        helper.itemView.click {
            showMemberTipDialog(activity)
        }
    }

}
