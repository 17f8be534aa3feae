/*
 * Lists users page by page: all users, or the people invited by the member whose id came in the
 * "id" extra. initData registers for EventBus, starts the first load, sets a title based on
 * whether an id was passed, and observes userListResult. onLoadStateChanged is the reload path and
 * passes the base class's page together with the same id to loadUserList. showResult sets hasMore
 * from the response and hands that page's list to showData.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.content.Context
import android.text.TextUtils

import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.entity.MTUserEntity
import com.lanlaria.mixpacetime.entity.MTUserEntityVo
import com.lanlaria.mixpacetime.itemviewbinder.UserListInviteViewBinder
import com.lanlaria.mixpacetime.viewmodel.MTUserListViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTUserListActivity : BaseMvvmMultiTypeListActivity<MTUserListViewModel, ActivityBaseMultiRefreshListBinding>() {

    companion object {

        /**
         * The value is stored under "id", the key that initData and onLoadStateChanged read;
         * MTUserHomeActivity passes its memberId here.
         */
        fun launch(context: Context, otherMemberId: String) {
            DefaultUriRequest(context, "/mtUserList").putExtra("id", otherMemberId).start()
        }

    }

    override fun getViewModelClass(): Class<MTUserListViewModel> = MTUserListViewModel::class.java

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The request starts before the observer is attached; the LiveData result still reaches
        // the observer once it is active.
        onLoadStateChanged(0)
        // Without a member id the list shows all users, otherwise the ones that member invited
        if (TextUtils.isEmpty(intent.getStringExtra("id"))) {
            binding.title.setTitle("Ta们也在知时")
        } else {
            binding.title.setTitle("Ta邀约的人")
        }
        adapter.register(MTUserEntity::class.java, UserListInviteViewBinder())
        viewModel.userListResult.observe(this) {
            @Suppress("UNCHECKED_CAST")
            showResult(it as BaseEntity<MTUserEntityVo>?)
        }
    }

    private fun showResult(entity: BaseEntity<MTUserEntityVo>?) {
        if (entity == null) return
        if (entity.isSuccess(this)) {
            // Only has_more == 1 sets hasMore; 0 or any other value leaves it false.
            hasMore = entity.data.has_more == 1
            showData(entity.data.list)
        } else {
            showRequestFailed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.LoginSuccess) {

        }
    }
    override fun getTopPadding(): Float = 1f

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadStateChanged(errorResult: Int) {
        super.onLoadStateChanged(errorResult)
        // getStringExtra returns null when the extra is absent, and that null is passed on as the
        // id; page comes from the base class.
        viewModel.loadUserList(page, intent.getStringExtra("id"))
    }
}
