package com.lanlaria.circle.activity

import com.lanlaria.utils.ConfirmCallback
import android.content.Context
import android.text.TextUtils

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager

import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.circle.BottomBean
import com.lanlaria.base.entity.circle.CircleEmptyEntity
import com.lanlaria.base.entity.circle.CircleUserHomeEntity
import com.lanlaria.base.entity.circle.DynamicEntity
import com.lanlaria.base.entity.circle.UserHomeTopicEntityVO
import com.lanlaria.mixpacetime.entity.MTUserHomeTitleEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.circle.itemviewbinder.BottomItemViewBinder
import com.lanlaria.circle.itemviewbinder.CircleEmptyItemViewBinder
import com.lanlaria.circle.itemviewbinder.CircleUserHomeItemViewBinder
import com.lanlaria.circle.itemviewbinder.DynamicItemViewBinder
import com.lanlaria.circle.itemviewbinder.MTUserHomeTitleItemViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.TitleClickListener
import com.lanlaria.circle.itemviewbinder.UserHomeTopicItemViewBinder
import com.lanlaria.circle.utils.CommentDialog
import com.lanlaria.circle.utils.CommentListener
import com.lanlaria.circle.viewmodel.UserHomeViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ToastUtils

import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserHomeActivity : BaseMvvmMultiTypeListActivity<UserHomeViewModel, ActivityBaseMultiRefreshListBinding>() {

    private var deletePosition: Int = 0
    private var commentPosition: Int = 0
    private var dynamicPosition: Int = 0
    private var userHomeEntity: CircleUserHomeEntity? = null
    private var taskPosition: Int = 0
    lateinit var commentDialog: CommentDialog
    lateinit var stepLayoutManager: LinearLayoutManager
    private var topicTitle="我已参加活动7次"
    private var postTitle="Ta发布的动态"
    private var memberId: String="0"

    override fun getViewModelClass(): Class<UserHomeViewModel> = UserHomeViewModel::class.java

    override fun initData() {
        // Registration is guarded because registering an already registered subscriber with
        // EventBus throws.
        if (!EventBus.getDefault().isRegistered(this@UserHomeActivity)) {
            EventBus.getDefault().register(this@UserHomeActivity)
        }
        // memberId holds whatever extra was passed. openUserHome is the entry point that sets
        // "member_id".
        memberId=intent.getStringExtra("member_id") ?: ""
        // Fetches the profile before the observers below are attached. A result that arrives
        // earlier is still delivered once observing starts, because LiveData keeps the latest
        // value.
        onLoadStateChanged(0)
        binding.title.setTitle("个人主页")
        stepLayoutManager = LinearLayoutManager(this@UserHomeActivity)
        adapter.register(CircleUserHomeEntity::class.java, CircleUserHomeItemViewBinder(viewModel, this, stepLayoutManager))
        adapter.register(CircleEmptyEntity::class.java, CircleEmptyItemViewBinder())
        adapter.register(MTUserHomeTitleEntity::class.java, MTUserHomeTitleItemViewBinder(object : TitleClickListener {
            override fun onTitleClick(left: String) {
                // Titles are matched by their text. topicTitle and postTitle are reassigned on
                // every load, so these checks follow the most recent is_self value.
                if (TextUtils.equals(topicTitle,left)) {
                    Router.startUri(this@UserHomeActivity, "/myAttentionTopicListActivity")
                }else if (TextUtils.equals(postTitle,left)){
                    Router.startUri(this@UserHomeActivity, "/dynamicListActivity")
                }
            }

        }))
        adapter.register(BottomBean::class.java, BottomItemViewBinder())
        adapter.register(UserHomeTopicEntityVO::class.java, UserHomeTopicItemViewBinder())
        adapter.register(DynamicEntity::class.java, DynamicItemViewBinder(this@UserHomeActivity, null, recyclerView))
        viewModel.getUserHomeLiveData().observe(this@UserHomeActivity, Observer {
            if (it != null) {
                if (it.isSuccess(this@UserHomeActivity)) {
                    userHomeEntity = it.data
                    val list = arrayListOf<Any>()
                    list.add(it.data)
                    // For another user's profile, an empty topic or post list adds no header and
                    // no empty placeholder. That section is left out entirely.
                    topicTitle= if (it.data.is_self == 1) "我关注的话题" else "Ta关注的话题"
                    if (it.data.focus_topic_list.isEmpty()) {
                        if (it.data.is_self==1){
                            list.add(MTUserHomeTitleEntity(topicTitle, hasMore = false))
                            list.add(CircleEmptyEntity(true))
                        }
                    } else {
                        // The "更多" link is shown only when the server's has_more field is 1.
                        list.add(MTUserHomeTitleEntity(topicTitle, "更多", it.data.focus_topic_list_has_more == 1))
                        list.add(UserHomeTopicEntityVO(it.data.focus_topic_list.toMutableList()))
                    }
                    postTitle = if (it.data.is_self == 1) "我发布的动态" else "Ta发布的动态"
                    if (it.data.post_list.isEmpty()){
                        if (it.data.is_self==1){
                            list.add(MTUserHomeTitleEntity(postTitle, hasMore = false))
                            list.add(CircleEmptyEntity(false))
                        }
                    }else{
                        list.add(MTUserHomeTitleEntity(postTitle, "更多", it.data.post_list_has_more == 1))
                        list.addAll(it.data.post_list)
                    }
                    showData(list)
                } else {
                    showRequestFailed()
                }
            }
        })

        commentDialog = CommentDialog(this@UserHomeActivity, object : CommentListener {

            override fun sendComment(topicId: Int, toMemberId: String, msg: String) {
                showLoading()
                viewModel.addComment(topicId, toMemberId, msg)
            }

            override fun onCommentAdded(showPosition: Int, key: Int, offsetX: Int) {
                // Stored so the comment reply can replace this same row once it arrives.
                dynamicPosition = showPosition
                // Last item: append a bottom spacer so it can be scrolled into view
                if (showPosition == adapter.items.size - 1) {
                    val bottom = BottomBean(key)
                    items.add(bottom)
                    adapter.notifyDataSetChanged()
                }
                recyclerView.smoothScrollBy(0, offsetX)
            }

            override fun removeBottomItems() {
                // Walk backwards so removing an item does not break the iteration
                for (index in items.indices.reversed()) {
                    if (items[index] is BottomBean) {
                        items.removeAt(index)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        })

        viewModel.commentResult2.observe(this@UserHomeActivity, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this@UserHomeActivity)) {
                    // Replaces the row at the position saved when the dialog opened. The item list
                    // must not shift between opening the dialog and the reply arriving, or another
                    // row gets overwritten.
                    items.removeAt(dynamicPosition)
                    items.add(dynamicPosition, it.data)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        viewModel.getActionLiveData().observe(this@UserHomeActivity, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this@UserHomeActivity)) {
                    // is_focus is read from the entity loaded before the toggle, so 0 means the
                    // user was not following and the request has just followed.
                    userHomeEntity?.let { it1 -> ToastUtils.showToast(if (it1.is_focus == 0) "关注成功" else "取消关注") }
                    EventBus.getDefault()
                        .post(EventMessage(EventMessage.EventType.UpdatePublishDynamic))
                }
            }
        })
        viewModel.deleteResult2.observe(this@UserHomeActivity, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this@UserHomeActivity)) {
                    ToastUtils.showToast("删除成功")
                    // deletePosition is saved before the request is sent, so only one delete
                    // should be in flight at a time. A second call overwrites the position the
                    // first reply relies on.
                    items.removeAt(deletePosition)
                    adapter.notifyItemRemoved(deletePosition)
                    EventBus.getDefault()
                        .post(EventMessage(EventMessage.EventType.UpdatePublishDynamic))

                }
            }
        })
        viewModel.dynamicDetailResult2.observe(this@UserHomeActivity, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this@UserHomeActivity)) {
                    ToastUtils.showToast("删除评论成功")
                    // Swaps in the updated post at the position saved on confirm. If the list was
                    // reloaded in the meantime, the index may point at a different row or be out
                    // of range.
                    items.removeAt(commentPosition)
                    items.add(commentPosition, it.data)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        viewModel.getReceiveTaskLiveData().observe(this@UserHomeActivity, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this@UserHomeActivity)) {
                    ToastUtils.showToast("领取成功")
                    userHomeEntity?.let { homeEntity ->
                        homeEntity.member_info?.let { memberInfo ->
                            memberInfo.task_list[taskPosition].button_status=2
                            // The flag stays true while any task is not at status 2. For example,
                            // statuses [2, 1, 2] give true, and [2, 2] or an empty list give
                            // false.
                            var hasUnreceived = false
                            for (task in memberInfo.task_list) {
                                if (task.button_status!=2){
                                    hasUnreceived = true
                                }
                            }
                            viewModel.getFlagLiveData().postValue(hasUnreceived)
                        }
                    }
                }
            }
        })
    }

    fun showDeleteCommentDialog(showPosition: Int, commentId: Int) {
        DialogUtils.showConfirmDialog(this@UserHomeActivity, "删除评论", "您确认要要删除这条评论吗", "取消", "确认", object : ConfirmCallback {
            override fun onConfirm() {
                showLoading()
                commentPosition = showPosition
                viewModel.loadDynamicDetail(commentId)
            }

            override fun onCancel() {

            }

        })
    }

    fun deleteDynamic(showPosition: Int, postId: Int) {
        showLoading()
        deletePosition = showPosition
        viewModel.deleteComment(postId)
    }

    fun toggleFocus(id: String, isFocus: Int) {
        showLoading()
        viewModel.followUser(id, isFocus)
    }

    /**
     * position indexes memberInfo.task_list, not the adapter items.
     */
    fun receiveTaskReward(taskId: Int, position: Int) {
        showLoading()
        taskPosition = position
        viewModel.receiveTaskReward(taskId)
    }

    fun getTaskPosition(): Int = taskPosition

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Both a user info refresh and a published-post change reload the whole profile, and this
        // screen's own successful follow and delete actions post UpdatePublishDynamic. Page 1 is
        // passed to the base loader.
        if ((eventMessage.type == EventMessage.EventType.RefreshUserInfo)||eventMessage.type==EventMessage.EventType.UpdatePublishDynamic) {
            onLoadStateChanged(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters to match the register call in initView, so this destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        // The page number is ignored here. Every load fetches the full profile for memberId.
        viewModel.loadUserHome(memberId)
    }

    override fun getTopPadding(): Float = 1f

    companion object {
        fun openUserHome(context: Context, id: String) =
            DefaultUriRequest(context, "/userHome").putExtra("member_id", id).start()

    }
}
