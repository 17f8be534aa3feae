/*
 * Shows a screen where the user picks tags of one kind and can also type custom tags, then returns
 * all of them to the caller. The tag kind and any prior picks come from intent extras. The option
 * lists come from an MTApplyEntity, either passed in or fetched through the view model. loadEntity
 * builds the whole UI: preset options go in a TagFlowLayout, and custom tags go in a FlexboxLayout
 * whose first child is the input row. Both areas share one cap, maxSelectCount. The bottom bar
 * packs both kinds of tag into the result intent and finishes.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.extensions.setTextColorRes
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.base.widget.flowlayout.FlowLayout
import com.lanlaria.base.widget.flowlayout.TagAdapter
import com.lanlaria.base.widget.flowlayout.TagFlowLayout
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.TimeDetailBinding
import com.lanlaria.mixpacetime.entity.LabelTypeEum
import com.lanlaria.mixpacetime.entity.MTApplyEntity
import com.lanlaria.mixpacetime.entity.MTLabelString
import com.lanlaria.mixpacetime.entity.MTLabelType
import com.lanlaria.mixpacetime.entity.MTText
import com.lanlaria.mixpacetime.viewmodel.MTApply2ViewModel
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTApplyLabelActivity : BaseMvvmEditActivity<MTApply2ViewModel, TimeDetailBinding>() {
    /**
     * Preset options for the current kind; the indices in selectedPositions and
     * flowLayout.selectedList point into this list.
     */
    private var labelItems: List<MTText> = ArrayList()
    private var labelType : Int = MTLabelType.SKILLS.type
    /**
     * Tags passed in by the caller; DEFAULT ones become preset indices, and all others are rebuilt
     * as custom tag views.
     */
    private var selectedLabels: ArrayList<MTLabelString> = ArrayList()
    /**
     * Indices into labelItems; the flow layout's select listener swaps in the layout's own set.
     */
    private var selectedPositions: MutableSet<Int> = HashSet()
    /**
     * Shared cap on preset picks plus custom tags together; loadEntity sets it per kind.
     */
    private var maxSelectCount = 1
    private var title = "选择专业技能"

    override fun getViewModelClass(): Class<MTApply2ViewModel> {
        return MTApply2ViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_apply_label_activity
    }

    override fun initContent() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // Scroll offset of 65dp, converted to pixels for the screen density.
        setupScrollViewWithOffset(mBinding.scrollView, DensityUtils.dp2px(this, 65.0f))

        // Without an entity, handleStatus starts fetchApplyStatus, and the UI is built later by
        // the applyResult observer below.
        val mMTApplyEntity = intent.getSerializableExtra("mTags")
        if (mMTApplyEntity == null) {
            handleStatus(0)
        } else {
            val mApplyEntity = mMTApplyEntity as MTApplyEntity
            loadEntity(mApplyEntity)
            onLoadMore()
        }
        viewModel.applyResult.observe(this, Observer<BaseEntity<MTApplyEntity>> { result ->
            if (result != null) {
                if (result.isSuccess(this@MTApplyLabelActivity)) {
                    loadEntity(result.data)
                    onLoadMore()
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    /**
     * Builds the whole selection UI from the entity; kind and prior picks are read from the
     * intent, not from the entity.
     */
    private fun loadEntity(entity: MTApplyEntity) {
        labelType = intent.getIntExtra("type",MTLabelType.SKILLS.type)
        selectedLabels = intent.getSerializableExtra("label") as ArrayList<MTLabelString>? ?: ArrayList()
        // Mapping used here: POSITON and INCOME allow 1, SKILLS allows 3, MY_LABEL allows 10, and
        // any other kind shows interests with a cap of 5.
        if (labelType ==  MTLabelType.POSITON.type) {
            maxSelectCount = 1
            title = ""
            labelItems = entity.position
        }
        else if (labelType ==  MTLabelType.INCOME.type) {
            maxSelectCount = 1
            title = ""
            labelItems = entity.income
        }
        else if (labelType ==  MTLabelType.SKILLS.type) {
            maxSelectCount = 3
            title = "选择专业技能"
            labelItems = entity.skills
        }
        else if (labelType ==  MTLabelType.MY_LABEL.type) {
            maxSelectCount = 10
            title = ""
            labelItems = entity.personality
        }else{
            title = "选择兴趣爱好"
            maxSelectCount = 5
            labelItems = entity.interests
        }
        mBinding.title.setTitle(title)

        updateSelectTips(selectedLabels.size)

        mBinding.tvTips2.text = String.format("最多选择%s个标签", maxSelectCount)
        // 自定义标签
        val inflate = LayoutInflater.from(this).inflate(R.layout.lanlaria_time_add_other_view, mBinding.flexboxLayout)
        val ivAdd = inflate.findViewById<ImageView>(R.id.iv_add)!!
        val etAdd = inflate.findViewById<EditText>(R.id.et_label)!!

        // skip(1) drops the current text that RxBinding emits on subscribe; input is then checked
        // 200ms after typing stops, on the main thread.
        RxTextView.textChanges(etAdd)
            .skip(1L)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LabelTextLimiter(etAdd))
        etAdd.setOnEditorActionListener(AddLabelEditorActionListener(etAdd, ivAdd))
        ivAdd.click {
            // Custom tags plus preset picks; e.g. 2 custom and 1 preset gives 3, which already
            // blocks adding under the SKILLS cap of 3.
            val currentCount = mBinding.flexboxLayout.childCount - 1 + selectedPositions.size
            if (currentCount >= maxSelectCount) {
                ToastUtils.showToast(String.format("最多选择%s个标签", maxSelectCount))
                return@click
            }
            var text = etAdd.text.toString().replace("", "")
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast("标签不能为空")
                return@click
            }
            // 移除尾部逗号
            if (text.endsWith(",")) {
                text = text.substring(0, text.length - 1)
            }
            // Comma-separated input adds several tags at once; "a,b," loses its trailing comma
            // above and splits into ["a","b"].
            val labels = text.split(",")
            // Empty segments still count here, e.g. currentCount 1, cap 3 and input "a,b,c" gives
            // 4 > 3, so nothing is added.
            if(currentCount+labels.size>maxSelectCount){
                ToastUtils.showToast(String.format("最多选择%s个标签", maxSelectCount))
                return@click
            }

            // Rejects any segment equal, after trimming, to a preset option, even when that option
            // is not selected.
            if (containsExistingLabel(labels)) {
                ToastUtils.showToast("标签不能重复")
                return@click
            }
            for (label in labels) {
                if (TextUtils.isEmpty(label.trim()))
                    continue
                if (isDuplicateLabel(label, labels)) {
                    ToastUtils.showToast("标签不能重复")
                    return@click
                }
                addLabelView(label)
            }
            etAdd.setText("")
            val total = mBinding.flexboxLayout.childCount - 1 + selectedPositions.size
            updateSelectTips(total)
        }

        // Single-choice kinds with no prior pick start with the first option selected.
        if (selectedLabels.isEmpty() && maxSelectCount == 1) {
            selectedPositions.add(0)
        }
        for (l in selectedLabels) {
            if (l.type == LabelTypeEum.DEFAULT.type) {
                val count = labelItems.size
                for (j in 0 until count) {
                    val label = labelItems[j]
                    // Prior preset picks are matched by text, and only the first equal option is
                    // marked.
                    if (TextUtils.equals(label.text, l.label)) {
                        selectedPositions.add(j)
                        break
                    }
                }
            } else {
                addLabelView(l.label)
            }
        }
        val inflater = LayoutInflater.from(this)
        mBinding.flowLayout.adapter = object : TagAdapter<MTText>(labelItems) {
            override fun getView(parent: FlowLayout?, position: Int, text: MTText): View {
                val tv = inflater.inflate(
                    R.layout.lanlaria_time_apply_label_list_item,
                    mBinding.flowLayout, false
                ) as TextView
                tv.text = text.text
                return tv
            }

            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                (view as TextView).setTextColorRes(R.color.theme_black)
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                (view as TextView).setTextColorRes(R.color.text_gray)
            }
        }

        // Fired by the flow layout when its own limit, set in updateSelectTips, is reached.
        mBinding.flowLayout.setOnSelectMaxListener(object : TagFlowLayout.OnSelectMaxListener {
            override fun onSelectMax() {
                ToastUtils.showToast(String.format("最多选择%s个标签", maxSelectCount))
            }
        })
        mBinding.flowLayout.setOnSelectListener(object : TagFlowLayout.OnSelectListener {
            override fun onSelected(selectPosSet: MutableSet<Int>) {
                // Adopts the layout's set, so later changes to selectedPositions also change the
                // layout's selection.
                selectedPositions = selectPosSet
                val total = mBinding.flexboxLayout.childCount - 1 + selectedPositions.size
                // In single-choice mode, clearing the only pick while no custom tag exists
                // reselects option 0, so the choice can never be empty.
                if (total <1 && maxSelectCount == 1) {
                    selectedPositions.add(0)
                    mBinding.flowLayout.adapter.setSelectedList(*intArrayOf(0))
                }
                // Over the cap, the element last in the set's iteration order is dropped and the
                // layout is reset to the trimmed set.
                if (total>maxSelectCount){
                    ToastUtils.showToast(String.format("最多选择%s个标签", maxSelectCount))
                    val pos = selectPosSet.elementAt(selectPosSet.size-1)
                    selectedPositions.remove(pos)
                    mBinding.flowLayout.adapter.setSelectedList(selectedPositions)
                }
                updateSelectTips(total)
            }
        })
        mBinding.flowLayout.adapter.setSelectedList(selectedPositions)
        // Result order is preset picks first, as DEFAULT, then custom tag views from index 1 on,
        // as DEFINE, with the kind echoed back under "type".
        mBinding.rlBottom.click {
            // 返回数据
            val intent = Intent()
            val list = ArrayList<MTLabelString>()
            for (i in mBinding.flowLayout.selectedList) {
                list.add(MTLabelString(labelItems[i].text ,LabelTypeEum.DEFAULT.type))
            }
            if (mBinding.flexboxLayout.childCount > 1) {
                for (i in 1 until mBinding.flexboxLayout.childCount) {
                    val constraintLayout = mBinding.flexboxLayout.getChildAt(i) as ConstraintLayout
                    val tvLabel = constraintLayout.getChildAt(0) as TextView
                    list.add(MTLabelString(tvLabel.text.toString() ,LabelTypeEum.DEFINE.type))
                }
            }
            intent.putExtra("label",list)
            intent.putExtra("type",labelType)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    /**
     * Cuts each comma-separated segment to 8 characters, e.g. "abcdefghij,xy" becomes
     * "abcdefgh,xy"; text of 8 characters or fewer is never examined.
     */
    private class LabelTextLimiter(val etAdd: EditText) : Consumer<Any> {
        override fun accept(o: Any) {
            truncateLabels(o as CharSequence?)
        }

        private fun truncateLabels(sequence: CharSequence?) {
            if (sequence == null || sequence.length <= 8) return
            val text = sequence.toString()
            if (TextUtils.isEmpty(text)) return
            var t = text.replace("", "")
            if (t.endsWith(",")) {
                t = t.substring(0, t.length - 1)
            }
            val labels = t.split(",")
            val cnt = labels.size
            var needUpdate = false
            var str = ""
            for (i in 0 until cnt) {
                val label = labels[i]
                if (label.length > 8) {
                    ToastUtils.showToast("")
                    str += label.substring(0, 8)
                    needUpdate = true
                } else {
                    str += label
                }
                // Commas go back only between segments, so a trailing comma removed above is not
                // restored.
                if (i < labels.size - 1)
                    str += ","
            }
            if (needUpdate) {
                // setText fires textChanges again, but every segment now fits in 8 characters, so
                // needUpdate stays false and the cycle ends.
                etAdd.setText(str)
                etAdd.setSelection(etAdd.text.toString().length)
            }
        }
    }

    /**
     * Appends a removable custom tag view; inflating with a root puts it last, so it is read back
     * at childCount - 1.
     */
    private fun addLabelView(label: String) {
        LayoutInflater.from(this)
            .inflate(R.layout.lanlaria_time_add_label_view, mBinding.flexboxLayout)
        val constraintLayout = mBinding.flexboxLayout.getChildAt(mBinding.flexboxLayout.childCount - 1) as ConstraintLayout
        val tvLabel = constraintLayout.getChildAt(0) as TextView
        tvLabel.text = label
        val view = mBinding.flexboxLayout.getChildAt(0)
        val layoutParams = view.layoutParams as FlexboxLayout.LayoutParams
        // Flexbox places higher order values later, so the input row at index 0 is drawn after
        // every custom tag while its index stays 0.
        layoutParams.setOrder(100)
        view.layoutParams = layoutParams
        // Tapping a custom tag deletes it and recounts; the flow layout's cap is widened again
        // through updateSelectTips.
        constraintLayout.click {
            mBinding.flexboxLayout.removeView(constraintLayout)
            mBinding.flexboxLayout.requestLayout()
            updateSelectTips(mBinding.flexboxLayout.childCount - 1 + selectedPositions.size)
        }
    }

    /**
     * Maps the keyboard's Done action to a tap on the add button; empty input still consumes Done
     * without adding anything.
     */
    private class AddLabelEditorActionListener(
        private val etAdd: EditText,
        private val ivAdd: ImageView
    ) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(etAdd.text.toString()))
                    return true
                ivAdd.performClick()
                return true
            }
            // Other actions return false so the editor handles them normally.
            return false
        }
    }

    /**
     * The flow layout may pick only what custom tags leave, e.g. a cap of 5 with 2 custom tags
     * allows 3 presets.
     */
    private fun updateSelectTips(total: Int) {
        mBinding.flowLayout.setMaxSelectCount(maxSelectCount - (mBinding.flexboxLayout.childCount - 1))
        mBinding.tvTips.text = String.format("已选择标签%s项", total)
    }

    /**
     * Compares trimmed text against every preset option and keeps looping after a match.
     */
    private fun containsExistingLabel(labels: List<String>): Boolean {
        var has = false
        for (l in labelItems) {
            for (s in labels) {
                if (TextUtils.equals(l.text.trim(), s.trim()))
                    has = true
            }
        }
        return has
    }


    /**
     * True if the tag matches an existing custom view, or appears more than once in this input;
     * both checks use untrimmed text.
     */
    private fun isDuplicateLabel(label: String, labels: List<String>): Boolean {
        if (mBinding.flexboxLayout.childCount > 1) {
            for (i in 1 until mBinding.flexboxLayout.childCount) {
                val constraintLayout = mBinding.flexboxLayout.getChildAt(i) as ConstraintLayout
                val tvLabel = constraintLayout.getChildAt(0) as TextView
                if (TextUtils.equals(tvLabel.text.toString(), label)) {
                    return true
                }
            }
        }
        var count = 0
        for (s in labels) {
            if (TextUtils.equals(s, label)) {
                count++
            }
        }
        return count > 1
    }

    /**
     * Brings the bottom bar back 200ms after the keyboard hides; onKeyboardShown hides it so it
     * does not sit above the keyboard.
     */
    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        mBinding.rlBottom.postDelayed({
            mBinding.rlBottom.visibility = View.VISIBLE
        }, 200)
    }

    override fun onKeyboardShown() {
        super.onKeyboardShown()
        mBinding.rlBottom.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any status triggers a new fetch, and the result is delivered through applyResult.
     */
    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.fetchApplyStatus()
    }

    override fun isRefreshEnabled(): Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
    }

    companion object Launcher {
        /**
         * Sets the "mTags", "type" and "label" extras that initContent and loadEntity read; the
         * picks come back through setResult with requestCode 1000 by default.
         */
        fun launch(context: Activity, entity: MTApplyEntity?, type: Int, label: ArrayList<MTLabelString>,requestCode: Int=1000) {
            com.sankuai.waimai.router.common.DefaultUriRequest(context, "/mtApplyLabelActivity")
                .putExtra("mTags",entity)
                .putExtra("type",type)
                .putExtra("label",label)
                .activityRequestCode(requestCode)
                .start()
        }
    }
}
