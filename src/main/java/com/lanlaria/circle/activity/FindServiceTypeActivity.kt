/*
 * Shows up to four groups of service tags from FindServiceTypeViewModel, each in its own titled
 * flow layout, and lets the user add custom labels to a flexbox; tapping any tag or custom label
 * opens the publish page with that label as the "tag" extra. initContent registers with EventBus
 * and calls handleStatus, which asks the view model to load tags, and the postTagResult observer
 * then hands the result to renderTagGroups. Typed labels pass through a debounced text stream that
 * cuts each comma-separated label to 8 characters, and the keyboard's Done key is turned into a
 * tap on the add icon. A FindServiceTag event closes the page, and onDestroy undoes the EventBus
 * registration.
 */
package com.lanlaria.circle.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.support.constraint.ConstraintLayout
import android.arch.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.util.TextViewUtils
import com.lanlaria.base.entity.circle.PostTagEntity
import com.lanlaria.base.entity.circle.PostTagEntityVo
import com.lanlaria.mixpacetime.entity.MTLabelString
import com.lanlaria.mixpacetime.entity.MTText
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.base.widget.flowlayout.FlowLayout
import com.lanlaria.base.widget.flowlayout.TagAdapter
import com.lanlaria.base.widget.flowlayout.TagFlowLayout
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.FindServiceLabelBinding
import com.lanlaria.circle.viewmodel.FindServiceTypeViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 找找服务的标签列表页
 */
class FindServiceTypeActivity : BaseMvvmEditActivity<FindServiceTypeViewModel, FindServiceLabelBinding>() {

    companion object

    /**
     * 标签
     */
    private var labelList = ArrayList<MTLabelString>()
    private var labelLevel = 1

    /**
     * Tells the base MVVM activity which view model class to create for this page.
     */
    override fun getViewModelClass(): Class<FindServiceTypeViewModel> {
        return FindServiceTypeViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.circle_find_service_label_activity

    /**
     * Registration is guarded because EventBus throws if the same subscriber is registered twice;
     * onDestroy removes it again.
     */
    override fun initContent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.titleBar.setTitle("")
        binding.titleBar.setLeftBtnIcon(R.drawable.fast_open_close)
        // handleStatus also starts the tag request, so the observer below must be attached in the
        // same call to receive the result.
        handleStatus(0)
        viewModel.postTagResult.observe(this, Observer {
            // A null result is ignored; a failed one shows the error state and leaves the tag
            // groups empty.
            it?.let {
                if (it.isSuccess(this)) {
                    renderTagGroups(it.data)
                    hideLoading()
                } else {
                    showError()
                }
            }
        })
    }

    /**
     * Builds the custom-label input first and then binds each tag group, by index, to a fixed
     * title view and flow layout.
     */
    private fun renderTagGroups(data: PostTagEntityVo) {
        // inflate 传入父布局时返回的是父布局本身
        val view = LayoutInflater.from(this).inflate(R.layout.lanlaria_time_add_other_view, binding.flexboxLayout)
        // The add icon and the text field belong to the input row that was just attached to the
        // flexbox, which is why they are looked up through the returned view.
        val ivAdd = view.findViewById<ImageView>(R.id.iv_add)!!
        val etAdd = view.findViewById<EditText>(R.id.et_label)!!
        // skip(1) drops the value RxTextView emits for the current text on subscribe; debounce
        // waits until typing pauses for 200 ms, and observeOn moves the result back to the main
        // thread because the consumer may call setText.
        RxTextView.textChanges(etAdd)
                .skip(1L)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LabelInputConsumer(etAdd))
        etAdd.setOnEditorActionListener(LabelEditorActionListener(etAdd, ivAdd))
        // Tapping the icon adds the current text as it stands; the empty check lives only in
        // LabelEditorActionListener.
        ivAdd.click {
            addLabelView(etAdd.text.toString())
        }

        val inflater = LayoutInflater.from(this)
        // With an empty tag list no group is bound, but the custom-label input above is still
        // shown.
        if (data.tag_list.isNotEmpty()) {
            binding.tagTitle1.setTitle(data.tag_list[0].title)
            binding.flowLayout.adapter = data.tag_list[0].list.let {
                FirstTagAdapter(data.tag_list, it, this, inflater)
            }
            binding.flowLayout.setOnTagClickListener(FirstTagClickListener(data.tag_list, this, inflater))
            // Groups are bound only while the list has that many entries: two entries fill
            // flowLayout and flowLayout2 and leave the third and fourth untouched, and any entry
            // past the fourth is never shown.
            if (data.tag_list.size > 1) {
                binding.tagTitle2.setTitle(data.tag_list[1].title)
                binding.flowLayout2.adapter = data.tag_list[1].list.let {
                    SecondTagAdapter(data.tag_list, it, this, inflater)
                }
                binding.flowLayout2.setOnTagClickListener(SecondTagClickListener(data.tag_list, this, inflater))
            }
            if (data.tag_list.size > 2) {
                binding.tagTitle3.setTitle(data.tag_list[2].title)
                binding.flowLayout3.adapter = data.tag_list[2].list.let {
                    ThirdTagAdapter(data.tag_list, it, this, inflater)
                }
                binding.flowLayout3.setOnTagClickListener(ThirdTagClickListener(data.tag_list, this, inflater))
            }
            if (data.tag_list.size > 3) {
                binding.tagTitle4.setTitle(data.tag_list[3].title)
                binding.flowLayout4.adapter = data.tag_list[3].list.let {
                    FourthTagAdapter(data.tag_list, it, this, inflater)
                }
                binding.flowLayout4.setOnTagClickListener(FourthTagClickListener(data.tag_list, this, inflater))
            }
        }
    }

    /**
     * Renders the first tag group's items as text views and switches their text colour with
     * selection state; the other three adapters differ only in the flow layout they inflate
     * against.
     */
    class FirstTagAdapter(private val tagList: List<PostTagEntity>,
                          list: List<MTText>,
                          private val activity: FindServiceTypeActivity,
                          private val inflater: LayoutInflater) : TagAdapter<MTText>(list) {

        override fun getView(parent: FlowLayout?, position: Int, entity: MTText): View? {
            // The flow layout is passed only so the item gets proper layout params; attachToRoot
            // is false because TagFlowLayout adds the returned view itself.
            val tv = inflater.inflate(R.layout.lanlaria_time_apply_label_list_item, activity.binding.flowLayout, false) as TextView
            tv.text = entity.text
            return tv
        }

        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            // Selected tags get white text and unselected ones gray, so the colour follows the
            // selection state set by TagFlowLayout.
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_bg_white)
        }

        override fun unSelected(position: Int, view: View?) {
            super.unSelected(position, view)
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_gray)
        }
    }

    /**
     * Maps a click position back to the first group's items, so the position must index
     * tagList[0].list in the same order the adapter was given.
     */
    class FirstTagClickListener(private val tagList: List<PostTagEntity>,
                                private val activity: FindServiceTypeActivity,
                                private val inflater: LayoutInflater) : TagFlowLayout.OnTagClickListener {

        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
            // The tag's text, not its position, is what the publish page receives.
            activity.openPublishPage(tagList[0].list[position].text)
            return false
        }
    }

    class SecondTagAdapter(private val tagList: List<PostTagEntity>,
                           list: List<MTText>,
                           private val activity: FindServiceTypeActivity,
                           private val inflater: LayoutInflater) : TagAdapter<MTText>(list) {

        override fun getView(parent: FlowLayout?, position: Int, entity: MTText): View? {
            val tv = inflater.inflate(R.layout.lanlaria_time_apply_label_list_item, activity.binding.flowLayout2, false) as TextView
            tv.text = entity.text
            return tv
        }

        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_bg_white)
        }

        override fun unSelected(position: Int, view: View?) {
            super.unSelected(position, view)
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_gray)
        }
    }

    /**
     * Same as FirstTagClickListener, but reads from the second group.
     */
    class SecondTagClickListener(private val tagList: List<PostTagEntity>,
                                 private val activity: FindServiceTypeActivity,
                                 private val inflater: LayoutInflater) : TagFlowLayout.OnTagClickListener {

        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
            activity.openPublishPage(tagList[1].list[position].text)
            return false
        }
    }

    class ThirdTagAdapter(private val tagList: List<PostTagEntity>,
                          list: List<MTText>,
                          private val activity: FindServiceTypeActivity,
                          private val inflater: LayoutInflater) : TagAdapter<MTText>(list) {

        override fun getView(parent: FlowLayout?, position: Int, entity: MTText): View? {
            val tv = inflater.inflate(R.layout.lanlaria_time_apply_label_list_item, activity.binding.flowLayout3, false) as TextView
            tv.text = entity.text
            return tv
        }

        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_bg_white)
        }

        override fun unSelected(position: Int, view: View?) {
            super.unSelected(position, view)
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_gray)
        }
    }

    /**
     * Same as FirstTagClickListener, but reads from the third group.
     */
    class ThirdTagClickListener(private val tagList: List<PostTagEntity>,
                                private val activity: FindServiceTypeActivity,
                                private val inflater: LayoutInflater) : TagFlowLayout.OnTagClickListener {

        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
            activity.openPublishPage(tagList[2].list[position].text)
            return false
        }
    }

    class FourthTagAdapter(private val tagList: List<PostTagEntity>,
                           list: List<MTText>,
                           private val activity: FindServiceTypeActivity,
                           private val inflater: LayoutInflater) : TagAdapter<MTText>(list) {

        override fun getView(parent: FlowLayout?, position: Int, entity: MTText): View? {
            val tv = inflater.inflate(R.layout.lanlaria_time_apply_label_list_item, activity.binding.flowLayout4, false) as TextView
            tv.text = entity.text
            return tv
        }

        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_bg_white)
        }

        override fun unSelected(position: Int, view: View?) {
            super.unSelected(position, view)
            TextViewUtils.setTextColorRes(view as TextView, R.color.theme_gray)
        }
    }

    /**
     * Same as FirstTagClickListener, but reads from the fourth group.
     */
    class FourthTagClickListener(private val tagList: List<PostTagEntity>,
                                 private val activity: FindServiceTypeActivity,
                                 private val inflater: LayoutInflater) : TagFlowLayout.OnTagClickListener {

        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
            activity.openPublishPage(tagList[3].list[position].text)
            return false
        }
    }

    /**
     * 发布找找服务
     */
    private fun openPublishPage(labelName: String) {
        // Builds a router request for the publish route and passes the chosen label under the
        // "tag" key before starting it.
        com.sankuai.waimai.router.common.DefaultUriRequest(this, "/publishFindServiceActivity")
                .putExtra("tag", labelName)
                .start()
    }

    /**
     * 添加标签
     * @param label 标签
     */
    private fun addLabelView(label: String) {
        // Inflating with the flexbox as parent appends the new label at the end, so the last child
        // below is the view just added.
        LayoutInflater.from(this).inflate(R.layout.lanlaria_time_add_label_view, binding.flexboxLayout)
        val childCount = binding.flexboxLayout.childCount
        // The label layout's root is expected to be a ConstraintLayout whose first child is the
        // text view.
        val childView = binding.flexboxLayout.getChildAt(childCount - 1) as ConstraintLayout
        val tvContent = childView.getChildAt(0) as TextView
        val ivClose = childView.findViewById<ImageView>(R.id.iv_close)!!

        tvContent.text = label

        // The first child is the input row that renderTagGroups attached before any label.
        val ivAdd = binding.flexboxLayout.getChildAt(0)
        val layoutParams = ivAdd.layoutParams as FlexboxLayout.LayoutParams
        // FlexboxLayout places children by ascending order, and labels keep the default order of
        // 1, so order 100 keeps the input row after every added label.
        layoutParams.order = 100
        ivAdd.layoutParams = layoutParams

        // Tapping a custom label publishes it just like a tag from the lists.
        childView.click {
            openPublishPage(label)
        }

        // The close icon removes only its own label; requestLayout makes the flexbox reflow the
        // remaining children.
        ivClose.click {
            binding.flexboxLayout.removeView(childView)
            binding.flexboxLayout.requestLayout()
        }
    }

    /**
     * Turns the keyboard's Done action into a tap on the add icon, so both paths end in
     * addLabelView.
     */
    class LabelEditorActionListener(private val etAdd: EditText,
                                    private val ivAdd: ImageView) : TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Empty input still returns true, which consumes the action, so nothing is added.
                if (TextUtils.isEmpty(etAdd.text.toString())) {
                    return true
                }
                ivAdd.performClick()
                return true
            }
            // Other actions return false so the system handles them as usual.
            return false
        }
    }

    /**
     * Runs on the main thread because finish must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Only FindServiceTag closes the page; every other event type is ignored.
        when (eventMessage.type) {
            EventMessage.EventType.FindServiceTag -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the dialog exit animation replaces the default transition.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each status change reloads the tags, and the new result goes through the observer set in
     * initContent.
     */
    override fun handleStatus(tab: Int) {
        super.handleStatus(tab)
        viewModel.loadPostTags()
    }

    /**
     * Returns false, so callers that check it do not allow swipe-back on this page.
     */
    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * 输入超过 8 个字时，把逗号分隔的每个标签截断为最多 8 个字
     */
    class LabelInputConsumer(private val etAdd: EditText) : Consumer<Any> {

        override fun accept(o: Any) {
            // The RxBinding stream delivers CharSequence values, so the cast holds for this
            // subscription.
            truncateLabelInput(o as CharSequence?)
        }

        private fun truncateLabelInput(charSequence: CharSequence?) {
            charSequence?.let {
                // Text of 8 characters or fewer is never checked, since no single label in it can
                // be longer than 8.
                if (charSequence.length > 8) {
                    val inputLabelString = charSequence.toString()
                    if (!TextUtils.isEmpty(inputLabelString)) {
                        var finalString = ""
                        var isOverlength = false
                        val noBlankStr = inputLabelString.replace("", "")
                        // A trailing comma is dropped before splitting, so "abcdefghijk," becomes
                        // the single label "abcdefghijk".
                        val tempStr: String = if (noBlankStr.endsWith(","))
                            noBlankStr.substring(0, noBlankStr.length - 1)
                        else
                            noBlankStr

                        // Each comma-separated piece is checked on its own and the pieces are
                        // joined again with commas, so "abcdefghij,xy" (13 characters) becomes
                        // "abcdefgh,xy".
                        val strLabelArray = tempStr.split(",")
                        for (i in 0 until strLabelArray.size) {
                            if (strLabelArray[i].length > 8) {
                                ToastUtils.show("")
                                isOverlength = true
                                finalString += strLabelArray[i].substring(0, 8)
                            } else {
                                finalString += strLabelArray[i]
                            }

                            if (i < strLabelArray.size - 1) {
                                finalString += ","
                            }
                        }

                        // Only when a piece was cut is the text replaced and the cursor moved to
                        // the end; the rewrite fires textChanges again, but every label is now 8
                        // characters or fewer, so the second pass changes nothing. Example:
                        // "abcdefgh,xy" has 11 characters, yet both labels fit, so the text is
                        // left as typed.
                        if (isOverlength) {
                            etAdd.setText(finalString)
                            etAdd.setSelection(etAdd.text.toString().length)
                        }
                    }
                }
            }
        }
    }
}
