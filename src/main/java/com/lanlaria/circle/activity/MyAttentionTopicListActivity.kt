package com.lanlaria.circle.activity

import androidx.lifecycle.Observer
import com.lanlaria.android.lanlaria.base.databinding.AnimalHeatActivityBinding
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.circle.itemviewbinder.TopicItemBinder
import com.lanlaria.circle.viewmodel.MyAttentionTopicListViewModel

/**
 * Paged list of topics the user follows, reusing another screen's layout binding.
 */
class MyAttentionTopicListActivity : BaseMvvmMultiTypeListActivity<MyAttentionTopicListViewModel, AnimalHeatActivityBinding>() {
    override val viewModelClass: Class<MyAttentionTopicListViewModel>
        get() = MyAttentionTopicListViewModel::class.java

    override fun initView() {
        loadPage(0)
        binding.titleBar.setTitle("我关注的话题")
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
                    refreshItems(it.data.list)
                } else {
                    loadError()
                }
            }
        })
    }

    /**
     * Requests this.page, which super.loadPage has already updated, rather than the raw argument.
     */
    override fun loadPage(page: Int) {
        super.loadPage(page)
        viewModel.loadTopics(this.page)
    }
}
