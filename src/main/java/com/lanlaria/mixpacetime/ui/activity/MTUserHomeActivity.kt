/*
 * Shows a member's home page as a multi-type list: a header, an optional inviter section, and a
 * joined-activities section. initData reads "member_id", registers one item binder per row type,
 * and observes userHomeResult. onLoadStateChanged is the reload path and always requests
 * loadUserHome with the stored id. showResult flattens the response into ordered rows for showData
 * and stores the current section titles, so title clicks can be routed by their text. EventBus
 * messages about activity or course faces, home updates or payment trigger a reload.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.content.Context
import android.text.TextUtils

import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.NewsEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.common.ActivityFromEnum
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.entity.MTInviteEntityVO
import com.lanlaria.mixpacetime.entity.MTUserHomeEmpty
import com.lanlaria.mixpacetime.entity.MTUserHomeEntity
import com.lanlaria.mixpacetime.entity.MTUserHomeHeadVO
import com.lanlaria.mixpacetime.entity.MTUserHomeTitleEntity
import com.lanlaria.mixpacetime.itemviewbinder.ActivityViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.EmptyViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.MTInviteViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.TitleClickListener
import com.lanlaria.mixpacetime.itemviewbinder.UserHomeHeadViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.UserHomeTitleViewBinder
import com.lanlaria.mixpacetime.viewmodel.MTUserHomeViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTUserHomeActivity : BaseMvvmMultiTypeListActivity<MTUserHomeViewModel, ActivityBaseMultiRefreshListBinding>() {

    companion object {

        fun launch(context: Context, id: String) {
            DefaultUriRequest(context, "/mtUserHome").putExtra("member_id", id).start()
        }

    }

    /**
     * Compared against a clicked title's text; every successful load replaces it with big_title_4.
     */
    private var joinedActivityTitle = "我已参加活动7次"

    /**
     * Replaced only when the response has a non-empty list_2; otherwise it keeps its previous
     * value.
     */
    private var inviterTitle = "我的邀请人"

    /**
     * An absent extra becomes an empty string, which stops initData before anything loads.
     */
    private var memberId: String = ""

    override fun getViewModelClass(): Class<MTUserHomeViewModel> = MTUserHomeViewModel::class.java

    override fun initData() {
        // The check matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        memberId = intent.getStringExtra("member_id") ?: ""
        // An empty id returns before the first request, the binder registration and the observer,
        // so the list stays empty.
        if (TextUtils.isEmpty(memberId)) return
        onLoadStateChanged(0)
        adapter.register(MTUserHomeHeadVO::class.java, UserHomeHeadViewBinder())
        // Section titles are matched by their text to decide where a click leads
        adapter.register(MTUserHomeTitleEntity::class.java, UserHomeTitleViewBinder(object : TitleClickListener {
            override fun onTitleClick(left: String) {
                // If both stored titles hold the same text, the joined-activities route wins
                // because it is checked first; the same member_id is passed on to either screen.
                if (TextUtils.equals(joinedActivityTitle, left)) {
                    DefaultUriRequest(this@MTUserHomeActivity, "/myActivity").putExtra("member_id", memberId).start()
                } else if (TextUtils.equals(inviterTitle, left)) {
                    MTUserListActivity.launch(this@MTUserHomeActivity, memberId)
                }
            }
        }))
        adapter.register(MTUserHomeEmpty::class.java, EmptyViewBinder())
        adapter.register(NewsEntity::class.java, ActivityViewBinder(binding.rvList, this, ActivityFromEnum.MY_ACTIVITY_ACTIVITY_MT))
        // The observer is tied to the activity lifecycle, so results stop reaching this
        // activity once it is destroyed.
        viewModel.userHomeResult.observe(this) {
            // The cast targets a nullable type, so a null value passes through and is dropped by
            // showResult's null check.
            @Suppress("UNCHECKED_CAST")
            showResult(it as BaseEntity<MTUserHomeEntity>?)
        }
    }

    private fun showResult(entity: BaseEntity<MTUserHomeEntity>?) {
        if (entity == null) return
        if (entity.isSuccess(this)) {
            binding.title.setTitle("${entity.data.nickname}的主页")
            val list = mutableListOf<Any>()
            // The header is always the first row, whatever the lists contain.
            list.add(MTUserHomeHeadVO(entity.data.portrait_list, entity.data.portrait, entity.data.nickname, entity.data.desc_1, memberId, entity.data.is_self, entity.data.labels))
            // Rows end up as header, optional inviter title and invite row, joined title, then
            // activities or an empty row; for example, an empty list_2 and a list_4 of 3 items
            // give 5 rows.
            if (entity.data.list_2.isNotEmpty()) {
                inviterTitle = entity.data.big_title_2
                // This binder is registered here rather than in initData because it needs
                // has_invited from the response.
                adapter.register(MTInviteEntityVO::class.java, MTInviteViewBinder(this, entity.data.has_invited))
                // "More" is shown only when has_more_2 equals 1; 0 or any other value hides it.
                list.add(MTUserHomeTitleEntity(inviterTitle, hasMore = (entity.data.has_more_2 == 1)))
                list.add(MTInviteEntityVO(entity.data.list_2))
            }
            joinedActivityTitle = entity.data.big_title_4
            list.add(MTUserHomeTitleEntity(joinedActivityTitle, hasMore = (entity.data.has_more_4 == 1)))
            if (entity.data.list_4.isNotEmpty()) {
                list.addAll(entity.data.list_4)
            } else {
                // With no activities, the joined-activities title is still shown, followed by this
                // single placeholder row instead of an empty gap.
                list.add(MTUserHomeEmpty("暂无参加的活动"))
            }
            showData(list)
        } else {
            showRequestFailed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Any other event type is ignored.
        if (eventMessage.type == EventMessage.EventType.UpdateActivityFace ||
                eventMessage.type == EventMessage.EventType.UpdateCourseFace || eventMessage.type == EventMessage.EventType.UpdateUserHome ||
                eventMessage.type == EventMessage.EventType.PaySuccess) {
            // Reloads the home for the same memberId after the listed changes.
            onLoadStateChanged(1)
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
        // The base class handles the state change first, then every call issues a fresh request
        // for memberId.
        viewModel.loadUserHome(memberId)
    }
}
