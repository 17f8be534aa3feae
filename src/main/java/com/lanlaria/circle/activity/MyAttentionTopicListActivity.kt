package com.lanlaria.circle.activity

import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.circle.itemviewbinder.TopicItemBinder
import com.lanlaria.circle.viewmodel.MyAttentionTopicListViewModel

/**
 * Paged list of topics the user follows, reusing another screen's layout binding.
 */
class MyAttentionTopicListActivity : BaseMvvmMultiTypeListActivity<MyAttentionTopicListViewModel, ActivityBaseMultiRefreshListBinding>() {
    override fun getViewModelClass(): Class<MyAttentionTopicListViewModel> = MyAttentionTopicListViewModel::class.java

    override fun initData() {
        onLoadStateChanged(0)
        binding.title.setTitle("我关注的话题")
        // The false flag is passed to TopicItemBinder; its effect depends on that binder.
        adapter.register(TopicEntity::class.java, TopicItemBinder(false))
        observeTopics()
    }

    private fun observeTopics() {
        viewModel.topicListResult.observe(this, Observer {
            if (it != null) {
                if (it.isSuccess(this)) {
                    // has_more is an integer flag; only 1 allows loading another page.
                    hasMore = it.data.has_more == 1
                    showData(it.data.list)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    /**
     * Requests this.page, which super.loadPage has already updated, rather than the raw argument.
     */
    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        viewModel.loadTopics(this.page)
    }
}
