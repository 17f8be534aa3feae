/*
 * Sets up one activity action button and its tip label from a NewsEntity: text, enabled and
 * selected flags, colours, and a click action. An activity status of 3 marks the button as ended
 * and disables it. In that case member_activity_status is never read. Otherwise
 * member_activity_status picks the label and the click target, from entering the activity to
 * resuming an unpaid order or opening the ticket page. isIndex chooses between colouring the
 * button's background and colouring its text. Each click first checks AppConfig.isNetworkReady and
 * routes to /login when it is false.
 */
package com.lanlaria.mixpacetime.helper

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.lanlaria.base.entity.NewsEntity
import com.lanlaria.base.extensions.setTextColorRes
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.ui.activity.MTActivityOrderDetailActivity
import com.lanlaria.mixpacetime.ui.activity.MTEnterForEditActivity
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest

object ActivityButtonHelper {
    fun bindButton(itemView: TextView, isIndex: Boolean,btnTip:TextView, newsEntity: NewsEntity, context: Context) {
        // Status 3 takes precedence over every member_activity_status value.
        if (newsEntity.status==3) {
            itemView.text="活动已结束"
            itemView.isEnabled=false
            itemView.isSelected=true
            // The tip label always gets a background colour, grey here and gold below, whatever
            // isIndex is.
            btnTip.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_626262))

            // In index mode the whole background turns grey; elsewhere only the text colour
            // changes.
            if (isIndex)itemView.setBackgroundColor(context.resources.getColor(R.color.theme_626262)) else itemView.setTextColorRes(R.color.theme_626262)
        }else{
            // Enabled, unselected and gold are the defaults; member statuses 3 and 5 below switch
            // back to disabled grey.
            itemView.isEnabled=true
            itemView.isSelected=false
            btnTip.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_gold))

            if (isIndex)itemView.setBackgroundColor(context.resources.getColor(R.color.theme_gold)) else itemView.setTextColorRes(R.color.theme_gold)

            // Only codes 1 to 5 are handled; any other value keeps the gold defaults and sets
            // neither text nor a click action.
            when{
                newsEntity.member_activity_status == 3->{
                    if (isIndex)itemView.setBackgroundColor(context.resources.getColor(R.color.theme_626262)) else itemView.setTextColorRes(R.color.theme_626262)
                    itemView.text="审核中"
                    itemView.isEnabled=false
                    itemView.isSelected=true
                }
                newsEntity.member_activity_status == 1->{
                    itemView.text="我要参加"
                    itemView.click {
                        // The check runs at tap time, so it reflects AppConfig's state then rather
                        // than at bind time.
                        if (AppConfig.isNetworkReady){
                            // When is_know_time is 1, the current user needs is_know_time 1 and
                            // is_know_time_but_expire 0. A null currentUser fails the check and
                            // gets the toast.
                            if (newsEntity.is_know_time==1) {
                                if (AppConfig.currentUser?.is_know_time == 1 && AppConfig.currentUser?.is_know_time_but_expire == 0) MTEnterForEditActivity.start(context,newsEntity.id.toString()) else ToastUtils.show("该活动仅限知时会员参与")
                            } else MTEnterForEditActivity.start(context,newsEntity.id.toString())
                        }else{
                            Router.startUri(context, "/login")
                        }
                    }
                }
                // Reopens the existing order by its order_code.
                newsEntity.member_activity_status == 2->{
                    itemView.text="报名未付款"
                    itemView.click {
                        if (AppConfig.isNetworkReady){
                            MTActivityOrderDetailActivity.startOrderDetail(context,newsEntity.order_code)
                        }else{
                            Router.startUri(context, "/login")
                        }
                    }
                }
                newsEntity.member_activity_status == 4->{
                    itemView.text="查看票券"
                    itemView.click {
                        if (AppConfig.isNetworkReady){
                            // Opens ticket_url through the /web route, passed as the url extra.
                            DefaultUriRequest(context, "/web")
                                    .putExtra("url", newsEntity.ticket_url)
                                    .start()
                        }else{
                            Router.startUri(context, "/login")
                        }
                    }
                }
                // Styled like status 3: disabled, selected and grey, with no click action set.
                newsEntity.member_activity_status == 5->{
                    itemView.text="人数已满"
                    itemView.isEnabled=false
                    itemView.isSelected=true
                    if (isIndex)itemView.setBackgroundColor(context.resources.getColor(R.color.theme_626262)) else itemView.setTextColorRes(R.color.theme_626262)
                }
            }
        }
    }
}
