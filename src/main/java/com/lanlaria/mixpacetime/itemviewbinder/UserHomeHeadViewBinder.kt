/*
 * Binds the user home header: the portrait, the label chips, a photo banner and a link to profile
 * editing. Each bind builds a new UserLabelListAdapter and a new Flexbox layout manager for the
 * labels. It fills the banner from portrait_list through setupBanner.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlaria.base.extensions.loadWithTransformSize
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.UserHomeHeadBinding
import com.lanlaria.mixpacetime.entity.MTPortrait
import com.lanlaria.mixpacetime.entity.MTUserHomeHeadVO
import com.lanlaria.mixpacetime.ui.activity.MTEditUserInfoActivity
import com.lanlaria.mixpacetime.ui.adapter.UserLabelListAdapter
import com.lanlaria.utils.GlideImageLoader
import com.safframework.ext.click
import com.youth.banner.Banner

class UserHomeHeadViewBinder : DataBindingViewBinder<MTUserHomeHeadVO, UserHomeHeadBinding>() {

    override fun getLayoutId() = R.layout.lanlaria_time_user_home_head_view_binder

    override fun bindBinding(holder: ViewHolder, binding: UserHomeHeadBinding, t: MTUserHomeHeadVO) {
        binding.setHeadVO(t)
        binding.executePendingBindings()
        binding.faceImage.loadWithTransformSize(t.portrait, R.drawable.mine_default_header)
        val adapter = UserLabelListAdapter(t.labels)
        val flexboxLayoutManager = FlexboxLayoutManager(holder.itemView.context)
        // Flexbox values: direction 0 lays labels out in a row, wrap 1 lets them flow onto new
        // lines, and justify 0 packs them at the start.
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setFlexWrap(1)
        flexboxLayoutManager.setJustifyContent(0)
        binding.labelList.layoutManager = flexboxLayoutManager
        binding.labelList.adapter = adapter
        setupBanner(binding.banner, t.portrait_list)
        binding.ageText.click {
            // Opens the edit screen for the memberId captured from this bind's header entity.
            MTEditUserInfoActivity.Navigator.navigate(holder.itemView.context, t.memberId)
        }
    }

    private fun setupBanner(banner: Banner, list: List<MTPortrait>?) {
        // A null or empty list returns before the banner is touched, so the banner gets no images
        // and is not started.
        if (list.isNullOrEmpty()) return
        banner.setImageLoader(GlideImageLoader())
        val url = mutableListOf<String>()
        // URLs keep the portrait list's order; two portraits give a two-entry list in the same
        // order.
        for (portrait in list) {
            url.add(portrait.url)
        }
        banner.setImages(url)
        banner.setOnBannerListener(BannerClickListener)
        banner.start()
    }

    private object BannerClickListener: com.youth.banner.listener.OnBannerListener {
        override fun OnBannerClick(position: Int) {

        }
    }
}
