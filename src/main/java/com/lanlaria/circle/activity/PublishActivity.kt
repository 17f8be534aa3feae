/*
 * Lets the user compose a post from text, images chosen through the base class's image dialog and
 * topics chosen on a separate topic list page, then publishes it through PublishViewModel.
 * initLayout reads an optional starting topic from the intent and wires the title bar's publish
 * button. initListeners registers the result observer, the input listeners and a delayed keyboard
 * popup. The topics list is shared state: the intent, the topic list result and the tag layout all
 * read or rewrite it, and refreshTopicTags runs after each change so the tags match. A successful
 * result posts two EventBus events and closes the page.
 */
package com.lanlaria.circle.activity

import android.support.v4.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.base.entity.circle.TopicEntityVo
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.safframework.ext.click
import com.lanlaria.base.widget.flowlayout.FlowLayout
import com.lanlaria.base.widget.flowlayout.TagAdapter
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CirclePublishBinding
import com.lanlaria.circle.viewmodel.PublishViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.eventbus.EventMessage.EventType
import com.lanlaria.callback.KeyboardHeightWatcher
import com.lanlaria.utils.KeyboardUtils
import com.lanlaria.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * 发布动态
 */

class PublishActivity : BasePublishActivity<PublishViewModel, CirclePublishBinding>() {

    companion object

    /**
     * Selected topics in display order; onActivityResult replaces it as a whole, and the publish
     * button joins its ids.
     */
    private val topics = mutableListOf<TopicEntity>()

    override fun getViewModelClass(): Class<PublishViewModel> {
        return PublishViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_publish_activity
    }

    private var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the swipe-back gesture for this page.
        setSwipeBackEnable(false)
    }

    override val recyclerView: RecyclerView get() {
        return binding.rvPicList
    }

    override fun initLayout() {
        val intent = intent
        // An optional TopicEntity from the caller becomes the first selected topic; the cast
        // throws if the extra holds another Serializable type.
        val topic = intent.getSerializableExtra("topic")
        if (topic != null) {
            topics.add(topic as TopicEntity)
            refreshTopicTags()
        }
        binding.titleBar.setTitle("发布动态")
        binding.titleBar.setTitleMode(2)
        binding.titleBar.setRightTextAndListener("发表", View.OnClickListener { v ->
            val content = if (TextUtils.isEmpty(binding.etDynamic.text.toString())) null else binding.etDynamic.text.toString()
            // Joins topic ids with commas and no trailing comma, e.g. ids 3, 7 and 9 give "3,7,9";
            // with no topics it stays empty and null is sent instead.
            var topicString = ""
            topics.forEachIndexed { index, entity ->
                topicString += if (index < (topics.size - 1)) "${entity.topic_id}," else entity.topic_id
            }

            // The sublist below never uploads the last entry of images, so a size of 1 or less
            // means no pictures; a post needs text or at least one picture. Blank text is sent as
            // null.
            if (TextUtils.isEmpty(content) && images.size <= 1) {
                ToastUtils.showToast("图片或者动态内容不能为空")
                return@OnClickListener
            }
            // The loading indicator is dismissed by the observer from openCamera once a result
            // arrives.
            showLoading()
            viewModel.publishPostWithImages(
                    content, if (topicString.isNotEmpty()) topicString else null, images.subList(0, images.size - 1)
            )
        })
        binding.titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.theme_green))

        binding.titleBar.setLeftBtnIcon(R.drawable.fast_open_close)
    }

    /**
     *  监听
     */

    override fun initListeners() {
        // Registers the observer that handles the publish result.
        openCamera()
        // 跳转到话题列表
        binding.ivTopic.click {
            // Request code 1000 marks the result that onActivityResult handles; the current
            // selection is sent along as a TopicEntityVo.
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/topicListActivity").activityRequestCode(1000).putExtra("topicList", TopicEntityVo(0, topics)).start()
        }

        // 选择图片
        binding.ivPicture.click {
            showImageSourceDialog()
        }
        // 最多200字
        RxTextView.textChanges(binding.etDynamic).skip(1).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.length > 200) {
                ToastUtils.showToast("最多200个字")
                // 将多余的字符截取
                binding.etDynamic.setText(it.subSequence(0, 200))
                binding.etDynamic.setSelection(binding.etDynamic.text.toString().length)
            } else {
                binding.tvSize.text = String.format("%s/200字", it.length)
            }

        }

        // 监听软键盘
        KeyboardHeightWatcher.attach(this, object : KeyboardHeightWatcher.KeyboardListener {
            override fun onKeyboardShow(height: Int) {
                // The bottom bar is shown while the soft keyboard is up and hidden when it goes
                // down.
                binding.llBottom.show()
                binding.llBottom.requestLayout()
            }

            override fun onKeyboardHide(height: Int) {
                binding.llBottom.hide()
                binding.llBottom.requestLayout()
            }
        })

        // 弹出键盘
        disposable = Observable.timer(100, TimeUnit.MILLISECONDS).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Fires once, 100 ms after the listeners are set, on the main thread; disposable keeps
            // the subscription so onDestroy can cancel it.
            KeyboardUtils.showSoftInput(binding.etDynamic)
        }
    }

    private fun openCamera() {
        // Null values are skipped. Any other result dismisses loading; on success it notifies
        // other screens through two EventBus events and closes, otherwise it shows the result's
        // message.
        viewModel.getResultLiveData().observe(this, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this)) {
                    EventBus.getDefault().post(EventMessage(EventType.UpdatePublishDynamic))
                    EventBus.getDefault().post(EventMessage(EventType.StickDynamic))
                    finish()
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        })
    }

    private fun refreshTopicTags() {
        val mInflater = LayoutInflater.from(this)
        // Rebuilds the adapter over the shared topics list on every call, with one inflated label
        // per topic showing getMyTitle().
        binding.topicFlowLayout.adapter = object : TagAdapter<TopicEntity>(topics) {
            override fun getView(parent: FlowLayout?, position: Int, data: TopicEntity): View {
                val tv = mInflater.inflate(R.layout.circle_publish_topic_label_item, binding.topicFlowLayout, false) as TextView
                tv.text = data.getMyTitle()
                return tv
            }
        }

        // Tapping any tag reopens the topic list with the same request code, so edits return
        // through the same result path.
        binding.topicFlowLayout.setOnTagClickListener { _, _, _ ->
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/topicListActivity").activityRequestCode(1000).putExtra("topicList", TopicEntityVo(0, topics)).start()
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1000 that carries data is used. The returned list replaces
        // the whole selection, so topics removed on the list page disappear here too.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            val it = data.getSerializableExtra("topicList")
            if (it != null) {
                val bean = it as TopicEntityVo
                topics.clear()
                topics.addAll(bean.list)
                refreshTopicTags()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Applies the dialog exit animation on every close, including the one after a successful
        // publish.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the keyboard timer if it has not fired yet.
        disposable?.dispose()
    }
}
