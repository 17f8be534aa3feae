/*
 * Binds invite codes into a list and shares unused ones to WeChat. bindBinding sets the
 * data-binding variable and then styles the row by status. There are three states: unused (gold
 * and clickable), used, and any other status, which shows as invited. A click on an unused code
 * passes two AppConfig checks. Then requestWxThumbnail uses Glide to load the thumbnail into an
 * InviteCodeTarget. Once the bitmap arrives, the target calls ShareCenter.shareToWeChat with the
 * entity's title, description and path.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.graphics.Bitmap
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.sharecenter.ShareCenter
import com.lanlaria.base.extensions.setTextColorRes
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.InviteCodeItemBinding
import com.lanlaria.mixpacetime.entity.InviteCodeEnum
import com.lanlaria.mixpacetime.entity.MTInviteCodeEntity
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click

class InviteCodeViewBinder(val activity: FragmentActivity) : DataBindingViewBinder<MTInviteCodeEntity, InviteCodeItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_invite_privilege_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: InviteCodeItemBinding, entity: MTInviteCodeEntity) {
        binding.setInviteCode(entity)
        // Runs the layout's binding expressions now, before the manual text, colors and background
        // below are applied on top of them.
        binding.executePendingBindings()
        // Each branch sets the button text, the background and all four text colors, so a recycled
        // row never keeps the previous state's look.
        if (entity.status == InviteCodeEnum.UN_USE.type) {
            binding.ivArrows.text = "立即邀约"
            binding.ivArrows.background = ContextCompat.getDrawable(activity, R.drawable.shape_theme_gold_1)
            binding.tvTitle.setTextColorRes(R.color.white)
            binding.tvInfo.setTextColorRes(R.color.theme_gold)
            binding.tvDesc.setTextColorRes(R.color.text_gray)
            binding.ivArrows.setTextColorRes(R.color.theme_gold)

            // The click is only attached for unused codes; used and invited rows clear it
            // below.
            binding.ivArrows.click {
                // The share flow continues only when this check returns false.
                if (!AppConfig.checkVipExpiredWithTip()) {
                    //检查通过
                    if (AppConfig.pageCount == 0) {
                        ToastUtils.show("请实名认证后，再邀请您的好友")
                    } else {
                        activity.requestWxThumbnail(entity)
                    }
                }
            }
        } else if (entity.status == InviteCodeEnum.USEED.type) {
            binding.ivArrows.text = "已使用"
            binding.ivArrows.setOnClickListener(null)
            binding.tvDesc.setTextColorRes(R.color.theme_626262)
            binding.tvTitle.setTextColorRes(R.color.theme_626262)
            binding.ivArrows.setTextColorRes(R.color.theme_626262)
            binding.ivArrows.background = ContextCompat.getDrawable(activity, R.drawable.shape_text_gray_626262_1)
            binding.tvInfo.setTextColorRes(R.color.theme_626262)
        } else {
            binding.ivArrows.text = "已邀约"
            binding.ivArrows.setOnClickListener(null)
            binding.ivArrows.background = ContextCompat.getDrawable(activity, R.drawable.shape_text_gray_626262_1)
            binding.tvTitle.setTextColorRes(R.color.theme_626262)
            binding.ivArrows.setTextColorRes(R.color.theme_626262)
            binding.tvInfo.setTextColorRes(R.color.theme_626262)
            binding.tvDesc.setTextColorRes(R.color.theme_626262)
        }
    }

    private fun FragmentActivity.requestWxThumbnail(entity: MTInviteCodeEntity) {
        // Glide.with(this) ties the request to the activity's lifecycle. The share happens only in
        // the target's onResourceReady, so a failed load shares nothing.
        Glide.with(this).asBitmap().load(entity.wx_thumbData).into(InviteCodeTarget(this, entity))
    }

    /**
     * This is a nested class, not an inner one, so it holds only the activity and entity passed to
     * it and no reference to the binder.
     */
    class InviteCodeTarget internal constructor(
            private val activity: FragmentActivity,
            private val entity: MTInviteCodeEntity
    ) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            ShareCenter.shareToWeChat(activity, bitmap, entity.wx_title, entity.wx_description, entity.wx_path)
        }
    }
}
