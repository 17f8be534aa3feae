/*
 * Fills each privilege-wall row with an icon loaded by Glide and three text fields from a
 * PrivilegeEntity. Tapping the icon opens it in PhotoViewer, and tapping anywhere else on the row
 * shows the member tip dialog for the given activity.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.support.v4.app.FragmentActivity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.PrivilegeEntity
import com.lanlaria.photoviewer.PhotoViewer
import com.lanlaria.utils.showMemberTipDialog
import com.safframework.ext.click

/**
 * <p>文件描述：内容圈-特权墙列表Adapter<p>
 */
class ContentPrivilegeListAdapter(list: List<PrivilegeEntity>, val activity: FragmentActivity) : BaseQuickAdapter<PrivilegeEntity, BaseViewHolder>(R.layout.lanlaria_time_content_privilege_list_item, list) {

    override fun convert(helper: BaseViewHolder, item: PrivilegeEntity) {
        //设置数据
        Glide.with(helper.itemView.context).load(item.img).into(helper.getView<ImageView>(R.id.iv_icon))
        helper.setText(R.id.tv_title, item.name)
        helper.setText(R.id.tv_info, item.name_desc)
        helper.setText(R.id.tv_dec, item.author)

        // The tapped view is passed to PhotoViewer along with the image URL.
        helper.getView<ImageView>(R.id.iv_icon).click {
            PhotoViewer.showImage(activity, item.img, it)
        }
        // A click on the icon is handled by the icon listener above, so only taps outside it reach
        // this one.
        helper.itemView.click {
            showMemberTipDialog(activity)
        }
    }

}
