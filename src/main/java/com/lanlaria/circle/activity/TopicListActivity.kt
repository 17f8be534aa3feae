/*
 * Lists topics with a search box and, when opened with a topicList extra, a multi-select mode that
 * returns the chosen topics as the activity result. Selection state lives in selectedTopics and is
 * merged with the isSelect flags of the displayed items by syncSelectedTopics, both before each
 * new response replaces allTopics and when the bottom bar confirms. Loads go through
 * viewModel.loadTopics, either from onLoadStateChanged with the base list's page and no keyword or
 * from the debounced search box with page 1, and both results arrive in the single observer set up
 * by observeTopics.
 */
package com.lanlaria.circle.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.arch.lifecycle.Observer
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.base.entity.circle.TopicEntityVo
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.ActivityTopicListBinding
import com.lanlaria.circle.itemviewbinder.TopicItemBinder
import com.lanlaria.circle.viewmodel.TopicListViewModel
import com.lanlaria.eventbus.EventMessage
import com.safframework.ext.click
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicListActivity : BaseMvvmMultiTypeListActivity<TopicListViewModel, ActivityTopicListBinding>() {

    /**
     * Topics chosen so far across searches and pages; seeded from the incoming TopicEntityVo and
     * returned in a new TopicEntityVo on confirm.
     */
    private val selectedTopics = ArrayList<TopicEntity>()
    /**
     * True only when the topicList extra is present; it must be set before TopicItemBinder is
     * created, since the binder receives it.
     */
    private var selectable = false
    private var allTopics: List<TopicEntity> = ArrayList()

    override fun getViewModelClass(): Class<TopicListViewModel> {
        return TopicListViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_topic_list_activity
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage?.type == EventMessage.EventType.UpdatePublishDynamic) {
            onLoadStateChanged(1)
        }
    }

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        intent.getSerializableExtra("topicList")?.let {
            selectable = true
            val topicVo = it as TopicEntityVo
            selectedTopics.addAll(topicVo.list)
        }
        onLoadStateChanged(0)
        binding.titleBar.setTitle("话题列表")
        adapter.register(TopicEntity::class.java, TopicItemBinder(selectable))
        // Each text change, after 300 ms without further typing, updates the clear button on the
        // main thread and then calls loadTopics with the raw, untrimmed text and page 1 on an io
        // thread. Clearing the box, as onLoadStateChanged and ivClear do, therefore also triggers
        // a search with an empty keyword.
        RxTextView.textChanges(binding.etSearch)
            .debounce(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { charSequence ->
                // the clear button is only shown while the trimmed text is not empty
                val keyword = charSequence.toString().trim { it <= ' ' }
                binding.ivClear.visibility =
                        if (keyword.isEmpty()) View.GONE else View.VISIBLE
                true
            }
            .observeOn(Schedulers.io())
            .map {
                val keyword = it.toString()
                viewModel.loadTopics(keyword, 1)
                keyword
            }
            .subscribe()
        if (selectable) {
            binding.rlBottom.show()
            binding.rlBottom.click {
                // Topics shown in the list replace their earlier entries; selected topics
                // missing from the list are kept.
                syncSelectedTopics()
                val data = Intent()
                data.putExtra("topicList", TopicEntityVo(0, selectedTopics))
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        } else {
            binding.rlBottom.hide()
        }
        binding.ivClear.click {
            binding.etSearch.setText("")
        }
        binding.tvCancel.click {
            finish()
        }
        observeTopics()
    }


    private fun observeTopics() {
        viewModel.getTopicListLiveData().observe(this, Observer { baseEntity ->
            baseEntity?.apply {
                if (isSuccess(this@TopicListActivity)) {
                    hasMore = 1 == data.has_more
                    // Must run before allTopics is replaced: it folds the isSelect flags of the
                    // rows still displayed into selectedTopics, so choices made on the current
                    // list survive the new data.
                    syncSelectedTopics()
                    allTopics = data.list
                    // Marks each newly loaded topic whose topic_id is in selectedTopics; the inner
                    // loop stops at the first match.
                    selectedTopics.forEach {
                        for (topic in allTopics) {
                            if (topic.topic_id == it.topic_id) {
                                topic.isSelect = true
                                break
                            }
                        }
                    }
                    this@TopicListActivity.showData(allTopics)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    /**
     * Example: selectedTopics ids [1, 5] with displayed topics 1 unselected and 2 selected: id 1
     * is removed because it is displayed, 5 is kept because it is not, and 2 is appended, giving
     * [5, 2]; distinctBy stops a repeated displayed id from being added twice.
     */
    private fun syncSelectedTopics() {
        val shown = items.filterIsInstance<TopicEntity>()
        selectedTopics.removeAll { selected -> shown.any { it.topic_id == selected.topic_id } }
        shown.filter { it.isSelect }.distinctBy { it.topic_id }.toCollection(selectedTopics)
    }

    override fun onLoadStateChanged(type: Int) {
        // The search text is cleared before loading with a null keyword at the base list's page,
        // so refresh and paging list unfiltered topics.
        super.onLoadStateChanged(type)
        binding.etSearch.setText("")
        viewModel.loadTopics(null, page)
    }


    companion object {

    }
}
