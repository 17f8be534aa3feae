/*
 * A list screen that shows the custom notifications stored by ImNotificationHelper as a single
 * page, with no paging.
 */
package com.lanlaria.imcenter.ui.activity

import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.imcenter.data.prefs.ImNotificationHelper
import com.lanlaria.imcenter.entity.SystemMessage
import com.lanlaria.imcenter.itemviewbinder.NotifyItemViewBinder

/**
 * The IM custom notifications this device received (kept by ImNotificationHelper), newest first.
 */
class CustomNotificationActivity : BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding>() {

    override fun initData() {
        binding.title.setTitle("通知")
        adapter.register(SystemMessage::class.java, NotifyItemViewBinder())
        // Triggers the first load through the same path that a refresh uses.
        onLoadStateChanged(1)
    }

    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // Every state reloads the whole stored list, and hasMore stays false so no further page is
        // requested.
        hasMore = false
        showData(ImNotificationHelper.getCustomNotifications())
    }
}
