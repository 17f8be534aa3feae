/*
 * Binds each PrivilegeEntity by loading its img into iv_name with a circle crop and putting its
 * text into tv_name.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.PrivilegeEntity

class ToBeItemPrivilegeListAdapter protected constructor() :
    BaseQuickAdapter<PrivilegeEntity, BaseViewHolder>(0) {

    /**
     * convert runs for every bind, so a new Glide request is issued each time a recycled holder is
     * reused.
     */
    override fun convert(helper: BaseViewHolder, item: PrivilegeEntity) {
        val context = helper.itemView.context
        Glide.with(context)
            .load(item.img).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(helper.getView<View>(R.id.iv_name) as ImageView)

        helper.setText(R.id.tv_name, item.text)
    }
}
