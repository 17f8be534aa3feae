/*
 * Lays out privilege items as a horizontal strip of cells sized from a quarter of
 * AppConfig.screenWidth, each with a circle-cropped icon, a title and an iv_next arrow. The last
 * position, found by comparing adapterPosition with data.size, gets a narrower cell and no arrow.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.PrivilegeEntity
import com.lanlaria.utils.DensityUtils

class ToBePrivilegeListAdapter(list: List<PrivilegeEntity>) :
    BaseQuickAdapter<PrivilegeEntity, BaseViewHolder>(R.layout.lanlaria_time_no_auth_to_be_mt, list) {

    override fun convert(helper: BaseViewHolder, item: PrivilegeEntity) {
        val llContent = helper.getView<ConstraintLayout>(R.id.cl_parent)
        val clContent = helper.getView<ConstraintLayout>(R.id.cl_content)
        // Each item takes a quarter of the screen width; the last one is narrower
        var x = (AppConfig.screenWidth * 0.25).toInt() + DensityUtils.dpToPx(2F)
        var xChild = (AppConfig.screenWidth * 0.25).toInt() - DensityUtils.dpToPx(2F)
        val ivIcon = helper.getView<View>(R.id.iv_icon) as ImageView
        // The last item uses a quarter minus 6dp for both, e.g. 270 - 18 = 252 at the same
        // density.
        if (helper.adapterPosition == data.size - 1) {
            x = (AppConfig.screenWidth * 0.25).toInt() - DensityUtils.dpToPx(6F)
            xChild = (AppConfig.screenWidth * 0.25).toInt() - DensityUtils.dpToPx(6F)
        }
        // These params types assume cl_parent sits in a LinearLayout and cl_content sits in a
        // ConstraintLayout.
        val params = LinearLayout.LayoutParams(x, ViewGroup.LayoutParams.WRAP_CONTENT)
        val paramsConstraint = ConstraintLayout.LayoutParams(xChild, ViewGroup.LayoutParams.WRAP_CONTENT)
        clContent.layoutParams = paramsConstraint
        llContent.layoutParams = params
        Glide.with(helper.itemView.context)
            .load(item.img).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(ivIcon)
        helper.setText(R.id.tv_title, item.text)
        val ivAdd = helper.getView<View>(R.id.iv_next)
        // The arrow is reset to VISIBLE first because holders are recycled, and one that last
        // showed the final item would otherwise keep it hidden.
        ivAdd.visibility = View.VISIBLE
        if (helper.adapterPosition == data.size - 1) {
            ivAdd.visibility = View.GONE
        }
    }
}
