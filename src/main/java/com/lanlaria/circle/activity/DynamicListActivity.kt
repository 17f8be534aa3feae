/*
 * Shows a paged list of dynamic entries with a footer item type, and lets item views add comments,
 * delete comments and delete entries through the view model. Each request goes to
 * DynamicListViewModel, and each result comes back through a LiveData observer registered in
 * initData. Each handler dismisses loading and patches items at an index recorded before the
 * request: clickedPosition, commentIndex or dynamicIndex. An EventBus subscription reloads the
 * list when an UpdatePublishDynamic event arrives, and a successful delete posts that same event.
 */
package com.lanlaria.circle.activity

import com.lanlaria.utils.ConfirmCallback
import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.BottomBean
import com.lanlaria.base.entity.circle.DynamicEntity
import com.lanlaria.base.entity.circle.DynamicEntityVo
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.circle.itemviewbinder.BottomItemViewBinder
import com.lanlaria.circle.itemviewbinder.DynamicItemViewBinder
import com.lanlaria.circle.utils.CommentDialog
import com.lanlaria.circle.utils.CommentListener
import com.lanlaria.circle.viewmodel.DynamicListViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicListActivity :
    BaseMvvmMultiTypeListActivity<DynamicListViewModel, ActivityBaseMultiRefreshListBinding>() {
    /**
     * Position of the entry to drop when a delete result arrives; written before the request is
     * sent.
     */
    private var dynamicIndex = 0
    /**
     * Position that handleDynamicDetail replaces with the refreshed entry; written only when the
     * confirm dialog is accepted.
     */
    private var commentIndex = 0
    /**
     * Assigned in initData, so reading it before initData runs throws.
     */
    lateinit var commentDialog: CommentDialog

    /**
     * Set by the dialog's onCommentAdded; handleCommentResult replaces the item at this index, so
     * a result arriving before any onCommentAdded call uses 0.
     */
    private var clickedPosition = 0;
    override fun getViewModelClass(): Class<DynamicListViewModel> {
        return DynamicListViewModel::class.java
    }

    /**
     * Unregistering here matches the register in initData so no events reach a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        //onDestroy销毁eventbus
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread because it touches the list; every event type other than
     * UpdatePublishDynamic is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.UpdatePublishDynamic) {
            // Reloads with page 1, which also happens after handleDeleteResult posts this event,
            // since this activity is itself subscribed.
            onLoadStateChanged(1)
        }
    }
    override fun initData() {
        // Guarded because initData may run again while already registered, and registering twice
        // throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        // Initial load with page 0.
        onLoadStateChanged(0)
        binding.title.setTitle("动态列表")
        // Each item class is mapped to its own binder, so items can hold both BottomBean and
        // DynamicEntity objects.
        adapter.register(BottomBean::class.java, BottomItemViewBinder())
        adapter.register(
            DynamicEntity::class.java,
            DynamicItemViewBinder(
                this, null,
                recyclerView
            )
        )
        observeDynamicList()

        commentDialog = CommentDialog(this, object : CommentListener {
            override fun sendComment(position: Int, toMemberId: String, msg: String) {
                showLoading()
                viewModel.addComment(position, toMemberId, msg)
            }

            override fun onCommentAdded(
                clickItemPosition: Int,
                subItemCount: Int,
                scrollDistance: Int
            ) {
                clickedPosition = clickItemPosition
                // A footer is added only when the clicked entry is the last one. For example, with
                // 5 items only position 4 gets a BottomBean carrying subItemCount, which leaves
                // room to scroll the comment into view.
                if (clickItemPosition == adapter.items.size - 1) {
                    val entity = BottomBean(subItemCount)
                    items.add(entity)
                    adapter.notifyDataSetChanged()
                }
                // Uses the distance computed by the dialog, so positive values scroll the list
                // down.
                recyclerView.smoothScrollBy(0, scrollDistance)
            }
            override fun removeBottomItems() {
                // iterate backwards by index so removing does not break the traversal
                var i = items.size - 1
                while (i >= 0) {
                    if (items[i] is BottomBean) {
                        items.removeAt(i)
                        adapter.notifyDataSetChanged()
                    }
                    i--
                }
            }
        })
        //评论
        viewModel.commentResult2.observe(this, Observer {
            handleCommentResult(it)
        })
        viewModel.deleteResult2.observe(this, Observer {
            handleDeleteResult(it)
        })
        viewModel.dynamicDetailResult2.observe(this, Observer {
            handleDynamicDetail(it)
        })

    }

    private fun handleCommentResult(entity: BaseEntity<DynamicEntity?>?) {
        entity ?: return
        dismissLoading()
        // Swaps the entry at clickedPosition for the server's updated copy; on failure the list is
        // left as it was.
        if (entity.isSuccess(this)) {
            items.removeAt(clickedPosition)
            items.add(clickedPosition, entity.data)
            adapter.notifyDataSetChanged()
        }
    }
    private fun handleDeleteResult(entity: BaseEntity<Any?>?) {
        entity ?: return
        dismissLoading()
        if (entity.isSuccess(this)) {
            ToastUtils.show("删除成功")
            // dynamicIndex is set only by deleteDynamic, so this removes the item passed
            // there, not one chosen by a delete request made in this class.
            items.removeAt(dynamicIndex)
            // Only the removed row is notified, so the rest of the list keeps its state instead of
            // being fully rebound.
            adapter.notifyItemRemoved(dynamicIndex)
            //删除成功后,发布订阅更新页面
            EventBus.getDefault().post(EventMessage(EventMessage.EventType.UpdatePublishDynamic))

        }
    }
    private fun handleDynamicDetail(entity: BaseEntity<DynamicEntity?>?) {
        entity ?: return
        dismissLoading()
        // On success, the entry at commentIndex is swapped for the returned one, so the changed
        // comments show without reloading the page.
        if (entity.isSuccess(this)) {
            ToastUtils.show("删除评论成功")
            items.removeAt(commentIndex)
            items.add(commentIndex, entity.data)
            adapter.notifyDataSetChanged()
        }

    }

    fun deleteComment(position: Int, commentId: Int) {
        // Nothing is requested until the user confirms; cancelling does nothing.
        DialogUtils.showConfirmDialog(this, "删除评论", "您确认要要删除这条评论吗", "取消", "确认",
            object : ConfirmCallback {
                override fun onConfirm() {
                    showLoading()
                    commentIndex = position
                    viewModel.loadDynamicDetail(commentId)
                }
                override fun onCancel() {}
            })

    }

    fun deleteDynamic(clickItemPosition: Int, dynamicId: Int) {
        showLoading()
        // The index is stored before the request so the result handler knows which row to drop.
        dynamicIndex = clickItemPosition
        viewModel.deleteComment(dynamicId)
    }


    private fun observeDynamicList() {
        viewModel.dynamicListResult2.observe(this, Observer {
            handleDynamicList(it)
        })
    }


    private fun handleDynamicList(entity: BaseEntity<DynamicEntityVo?>?) {
        entity ?: return
        if (entity.isSuccess(this)) {
            // Paging continues only while has_more equals 1. On success, data is assumed non-null,
            // and a null value throws here.
            hasMore = entity.data!!.has_more == 1
            showData(entity.data!!.list)
        } else {
            // A failed response leaves the current items in place and shows the failure state
            // instead.
            showRequestFailed()
        }
    }

    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        // Uses this.page rather than the load state, so the request takes whatever page number the base
        // class settled on rather than the argument.
        viewModel.loadDynamicList(this.page)
    }

}
