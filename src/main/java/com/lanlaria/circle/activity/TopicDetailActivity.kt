/*
 * Shows one topic and its paged list of dynamics, kept in the base list's items and adapter.
 * initData reads topic_id and registers the item binders, the event bus subscription, the comment
 * dialog and the LiveData observers. Every load goes through onLoadStateChanged, which calls
 * viewModel.loadTopicDetail with the base list's page, and TopicDetailResultObserver turns each
 * response into the list passed to showData. showDeleteCommentDialog and deleteDynamic store the
 * tapped index in a field before starting a view model request, and the matching observer later
 * uses that field to patch items.
 */
package com.lanlaria.circle.activity

import com.lanlaria.utils.ConfirmCallback
import android.support.v4.content.ContextCompat
import android.arch.lifecycle.Observer
import com.lanlaria.base.viewBinder.EmptyViewBinder
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.base.entity.circle.BottomBean
import com.lanlaria.base.entity.circle.DynamicEntity
import com.lanlaria.base.entity.circle.TopicDetailEntity
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.ActivityTopicDetailBinding
import com.lanlaria.circle.itemviewbinder.BottomItemViewBinder
import com.lanlaria.circle.itemviewbinder.DynamicItemViewBinder
import com.lanlaria.circle.itemviewbinder.TopicDetailBinder
import com.lanlaria.circle.utils.CommentDialog
import com.lanlaria.circle.utils.CommentListener
import com.lanlaria.circle.viewmodel.TopicDetailViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicDetailActivity : BaseMvvmMultiTypeListActivity<TopicDetailViewModel, ActivityTopicDetailBinding>() {

    /**
     * Read from the topic_id extra in initData, 0 when the extra is absent, and sent unchanged
     * with every loadTopicDetail request.
     */
    private var topicId: Int = 0
    /**
     * Adapter index of the item being commented on, set in onCommentAdded and read by the
     * commentResult2 observer to swap in the updated item.
     */
    private var position = 0
    /**
     * Index recorded by deleteDynamic; the deleteResult2 observer removes the item at this index,
     * so it must still match items when the response arrives.
     */
    private var deletePosition = 0
    /**
     * Index recorded when a comment deletion is confirmed; the dynamicDetailResult2 observer
     * replaces the item at this index with the returned data.
     */
    private var commentPosition = 0
    lateinit var commentDialog: CommentDialog
    /**
     * Latest topic_info from a successful detail response, null until then; the follow observer
     * reads its is_focus to pick the toast text.
     */
    private var topic: TopicEntity? = null

    override fun getViewModelClass(): Class<TopicDetailViewModel> =
        TopicDetailViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any UpdatePublishDynamic post reloads the list through onLoadStateChanged(1), including the
     * one this activity sends after a successful delete, since it is registered too; delivery is
     * on the main thread because the list is touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage?.type == EventMessage.EventType.UpdatePublishDynamic) {
            onLoadStateChanged(1)
        }
    }

    override fun createEmptyEntity(): EmptyEntity {
        return EmptyEntity("暂时没有相关数据哦~", R.drawable.integral_empty, 69)
    }

    override fun createViewBinder(): ItemViewBinder<*, *> {
        return EmptyViewBinder()
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_activity_topic_detail
    }

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // Must be read before onLoadStateChanged(0), because that call sends topicId with the
        // first request.
        topicId = intent.getIntExtra("topic_id", 0)
        onLoadStateChanged(0)
        binding.titleBar.setTitle("话题详情")
        // BottomBean rows are the spacers added by the comment dialog callback below.
        adapter.register(BottomBean::class.java, BottomItemViewBinder())
        adapter.register(TopicEntity::class.java, TopicDetailBinder(this, viewModel))
        adapter.register(
            DynamicEntity::class.java,
            DynamicItemViewBinder(this, null, recyclerView)
        )

        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_bg_white))

        // observeData attaches the detail, delete and comment-delete observers; the comment and
        // follow observers are attached further down.
        observeData()

        commentDialog = CommentDialog(this, object : CommentListener {
            override fun sendComment(position: Int, toMemberId: String, msg: String) {
                // The commentResult2 observer dismisses this loading indicator when the response
                // arrives.
                showLoading()
                viewModel.addComment(position, toMemberId, msg)
            }

            override fun onCommentAdded(position: Int, keyboardHeight: Int, scrollHeight: Int) {
                // When the commented item is the last one in the adapter, a BottomBean of
                // keyboardHeight is appended so there is list space below it for the smooth scroll
                // by scrollHeight; removeBottomItems strips these spacers later.
                this@TopicDetailActivity.position = position
                if (position == adapter.items.size - 1) {
                    val bottomBean = BottomBean(keyboardHeight)
                    items.add(bottomBean)
                    adapter.notifyDataSetChanged()
                }
                recyclerView.smoothScrollBy(0, scrollHeight)
            }

            override fun removeBottomItems() {
                // walk backwards so removing entries does not break the iteration
                for (index in items.indices.reversed()) {
                    if (items[index] is BottomBean) {
                        items.removeAt(index)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })

        // On success the item at the stored position is replaced with the returned copy, for
        // example a dynamic at index 3 is removed and the new data inserted at index 3; on failure
        // the list is left unchanged.
        viewModel.commentResult2.observe(this, Observer { entity ->
            entity?.apply {
                dismissLoading()
                if (isSuccess(this@TopicDetailActivity)) {
                    items.removeAt(position)
                    items.add(position, data)
                    adapter.notifyDataSetChanged()
                }
            }
        })

        // Result of a follow or unfollow action. The toast text comes from is_focus of the topic
        // held before the reload, where 0 means the action just followed; onLoadStateChanged(1)
        // then reloads so topic is refreshed.
        viewModel.getActionLiveData().observe(this, Observer { entity ->
            entity?.apply {
                if (isSuccess(this@TopicDetailActivity)) {
                    val msg = if (topic?.is_focus == 0) {
                        "关注成功"
                    } else {
                        "取消关注"
                    }
                    ToastUtils.show(msg)
                    onLoadStateChanged(1)
                }
            }
        })
    }

    private fun observeData() {
        viewModel.getTopicDetailLiveData().observe(
            this, TopicDetailResultObserver(this)
        )

        // After a successful delete the row at deletePosition is removed with an item-level notify
        // and UpdatePublishDynamic is posted, which this activity also receives through
        // onMineEvent and reloads on.
        viewModel.deleteResult2.observe(this, Observer { entity ->
            entity?.apply {
                dismissLoading()
                if (isSuccess(this@TopicDetailActivity)) {
                    ToastUtils.show("删除成功")
                    items.removeAt(deletePosition)
                    adapter.notifyItemRemoved(deletePosition)
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.UpdatePublishDynamic))
                }
            }
        })

        // Result of the request started by a confirmed comment deletion; on success a toast is
        // shown and the dynamic at commentPosition is swapped for the returned data.
        viewModel.dynamicDetailResult2.observe(this, Observer { entity ->
            entity?.apply {
                dismissLoading()
                if (isSuccess(this@TopicDetailActivity)) {
                    ToastUtils.show("删除评论成功")
                    items.removeAt(commentPosition)
                    items.add(commentPosition, data)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }



    /**
     * Only a confirm stores the position and calls viewModel.loadDynamicDetail with id; cancel
     * does nothing.
     */
    fun showDeleteCommentDialog(position: Int, id: Int) {
        DialogUtils.showConfirmDialog(
            this, "删除评论", "您确认要要删除这条评论吗", "取消", "确认",
            object : ConfirmCallback {
                override fun onConfirm() {
                    showLoading()
                    commentPosition = position
                    viewModel.loadDynamicDetail(id)
                }

                override fun onCancel() {}
            })
    }

    /**
     * No confirmation step: the position is stored before viewModel.deleteComment(id) so the
     * deleteResult2 observer knows which row to drop.
     */
    fun deleteDynamic(position: Int, id: Int) {
        showLoading()
        deletePosition = position
        viewModel.deleteComment(id)
    }

    override fun onLoadStateChanged(type: Int) {
        super.onLoadStateChanged(type)
        // page is advanced by the base list (refresh / load more), so the request uses the page chosen there.
        viewModel.loadTopicDetail(topicId, page)
    }

    /**
     * Nested class, so it can set the activity's private topic field and read its base list state
     * such as page and binding.
     */
    private class TopicDetailResultObserver(private val activity: TopicDetailActivity) :
        Observer<BaseEntity<TopicDetailEntity>> {
        override fun onChanged(entity: BaseEntity<TopicDetailEntity>?) {
            handleTopicDetail(entity)
        }

        /**
         * The list given to showData is built per response: on page 1 topic_info comes first as a
         * header item, then the page's dynamics, or a single EmptyEntity when the page has none;
         * for example page 1 with two dynamics gives [topic, d1, d2] and page 1 with none gives
         * [topic, empty]. A failed response calls showRequestFailed.
         */
        private fun handleTopicDetail(entity: BaseEntity<TopicDetailEntity>?) {
            entity?.apply {
                if (isSuccess(activity)) {
                    // A has_more of 1 allows further pages; any other value stops paging.
                    activity.hasMore = 1 == data.has_more
                    activity.topic = data.topic_info
                    val list = ArrayList<Any>()
                    if (activity.page == 1) {
                        list.add(data.topic_info)
                        // The publish button is rebound on every first-page load, capturing that
                        // response's topic_info as the topic extra; users with is_circle_black
                        // equal to 1 only get a toast.
                        activity.binding.ivPublish.click {
                            if (AppConfig.currentUser.is_circle_black == 1) {
                                ToastUtils.show("您的发布功能已暂时被禁用")
                                return@click
                            }
                            com.sankuai.waimai.router.common.DefaultUriRequest(activity, "/publishActivity")
                                .putExtra("topic", data.topic_info)
                                .start()
                        }

                    }
                    if (data.list.isEmpty()) {
                        list.add(EmptyEntity("暂时没有相关数据哦~", R.drawable.integral_empty, 69))
                    } else {
                        list.addAll(data.list)
                    }
                    activity.showData(list)
                } else {
                    activity.showRequestFailed()
                }
            }
        }
    }
}
