/*
 * Paged list of system notifications built on the MVVM list base class, which provides the view
 * model, adapter, page and hasMore. initData registers NotifyItemViewBinder and observes
 * systemMessages. Each successful page is shown, the unread notification count is set to zero, and
 * two EventBus events tell the rest of the app about it. A load for the current page runs on each
 * load state change.
 */
package com.lanlaria.imcenter.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.imcenter.entity.SystemMessage
import com.lanlaria.imcenter.itemviewbinder.NotifyItemViewBinder
import com.lanlaria.imcenter.viewmodel.SystemNotificationViewModel
import com.sankuai.waimai.router.Router
import org.greenrobot.eventbus.EventBus

class SystemNotificationActivity : BaseMvvmMultiTypeListActivity<SystemNotificationViewModel, ActivityBaseMultiRefreshListBinding>() {
    override fun getViewModelClass(): Class<SystemNotificationViewModel> {
        return SystemNotificationViewModel::class.java
    }

    override fun getTopPadding(): Float {
        return 1F
    }

    override fun initData() {
        binding.title.setTitle("通知")
        // This starts the first load through the override below, which asks the view model for the
        // current page.
        onLoadStateChanged(1)
        adapter.register(SystemMessage::class.java, NotifyItemViewBinder())
        viewModel.systemMessages.observe(this, Observer { t ->
            if (t != null){
                if (t.isSuccess(this)){
                    // Only the value 1 means more pages remain; for example, has_more of 0 or 2
                    // both end paging.
                    hasMore = t.data.has_more == 1
                    showData(t.data.list)
                    // Every successful load, not only the first page, resets the shared count. The
                    // two posts tell the general unread badge and the IM badge to refresh.
                    AppConfig.unreadNotificationCount = 0
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.unreadNotifications))
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.unreadNotificationsInIM))
                }else{
                    showRequestFailed()
                }
            }
        })
    }

    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // page is kept by the base class, so the same call loads the first page or the next one
        // depending on its value.
        viewModel.loadSystemMessages(page)
    }

    companion object {
        fun start(context: Context) {
            Router.startUri(context, "/systemMessage")
        }
    }
}
