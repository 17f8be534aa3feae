/*
 * Binds one activity entry (NewsEntity) into a RecyclerView row. It fills in the poster, title,
 * status, price, time range, address, sign-up faces and count, and an optional label. bindBinding
 * hands the join and tip buttons to ActivityButtonHelper and attaches three clicks: share, open
 * the detail screen, and view the poster full screen. Sharing goes through shareEntity, which gets
 * IShareActivityService from Router. When AppConfig.isNetworkReady is false, the share click opens
 * the login route instead.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanlaria.base.entity.NewsEntity
import com.lanlaria.base.ui.BaseActivity
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.base.widget.TeamMemberFaceView
import com.lanlaria.common.ActivityFromEnum
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.TeamActivityItemBinding
import com.lanlaria.mixpacetime.helper.ActivityButtonHelper
import com.lanlaria.mixpacetime.ui.activity.MTActivityDetailActivity
import com.lanlaria.photoviewer.PhotoViewer
import com.lanlaria.router.service.IShareActivityService
import com.safframework.ext.click
import com.sankuai.waimai.router.Router

/**
 * 内容发现视图的构建类
 */
class ActivityViewBinder(
    private val recyclerView: RecyclerView,
    private val activity: BaseActivity<*>,
    private val activityFromEnum: ActivityFromEnum
) : DataBindingViewBinder<NewsEntity, TeamActivityItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_content_view_binder
    }

    override fun bindBinding(
        holder: ViewHolder,
        binding: TeamActivityItemBinding,
        item: NewsEntity
    ) {
        Glide.with(holder.itemView.context).load(item.poster).into(binding.ivPic)
        binding.tvTitle.setText(item.title)
        binding.btnTip.setText(item.status_name)
        binding.tvPrice.setText(item.activity_price)
        showJoinInfo(binding.tvJoinNum, binding.llMemberPics, item)
        // The helper gets btnTip after status_name is written to it, so anything the helper writes
        // to that view replaces it.
        ActivityButtonHelper.bindButton(binding.btnJoin, false, binding.btnTip, item, activity)
        // The start and end times are joined with a hyphen: "09:00" and "18:00" give
        // "09:00-18:00".
        binding.tvTime.setText(item.start_time + "-" + item.end_time)
        binding.tvAddress.setText(item.address)

        // Only is_know_time == 1 shows the label. Any other value sets GONE, which also hides the
        // label on a recycled row that showed it before.
        if (item.is_know_time == 1) {
            binding.tvMt.setText(item.is_know_time_label)
            binding.tvMt.visibility = View.VISIBLE
        } else {
            binding.tvMt.visibility = View.GONE
        }

        //分享活动
        binding.btnShare.click {
            if (AppConfig.isNetworkReady) {
                item.shareEntity()
            } else {
                //登录先
                Router.startUri(activity, "/login")
            }
        }

        binding.rootLayout.click { MTActivityDetailActivity.startDetail(holder.itemView.context, item.id.toString()) }

        binding.ivPic.click {
            //查看大图
            val bigImgList = ArrayList<String>()
            bigImgList.add(item.poster)
            // The list holds one element and opens at index 0, so only this poster is viewable,
            // not the images of other rows.
            PhotoViewer.showImageList(bigImgList, 0, recyclerView, activity)
        }
    }

    private fun NewsEntity.shareEntity() {
        (Router.getService(IShareActivityService::class.java, "IShareActivityService") as IShareActivityService).share(activity, this)
    }

    private fun showJoinInfo(tvJoinNum: TextView, llMemberPics: TeamMemberFaceView, newsEntity: NewsEntity) {
        llMemberPics.showFaces(newsEntity.show_register_avatar, 28f, newsEntity.show_register_num, 25f, 3)
        // The count is inserted as text: 12 gives "12人已报名".
        val joinNumTip = String.format("%s人已报名", newsEntity.show_register_num)
        tvJoinNum.text = joinNumTip
    }


}
