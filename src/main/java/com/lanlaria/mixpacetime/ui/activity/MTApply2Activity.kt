/*
 * Runs a qualification application form. Three text fields are capped in length, and the skill and
 * interest fields open a label picker whose choices come back through onActivityResult. A bottom
 * button checks the fields in a fixed order and submits them through the view model. At start,
 * handleStatus fetches the apply status, and only when that result succeeds does
 * ApplyResultObserver attach the click handlers that open the picker. A successful submit posts
 * UpdateMTApply and finishes the screen. EventBus registration in initContent is undone in
 * onDestroy, and AuthSuccess or PaySuccess events fetch the status again.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.JoinFormBinding
import com.lanlaria.mixpacetime.entity.LabelTypeEum
import com.lanlaria.mixpacetime.entity.MTApplyEntity
import com.lanlaria.mixpacetime.entity.MTLabelString
import com.lanlaria.mixpacetime.entity.MTLabelType
import com.lanlaria.mixpacetime.viewmodel.MTApply2ViewModel
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * 资质审核申请页
 *
 */
class MTApply2Activity : BaseMvvmEditActivity<MTApply2ViewModel, JoinFormBinding>() {

    override fun getViewModelClass() = MTApply2ViewModel::class.java

    override fun getLayoutId() = R.layout.lanlaria_time_apply2_activity

    /**
     * Each label list is replaced as a whole by onActivityResult when the picker returns a result
     * of its type.
     */
    private var positionLabels = arrayListOf<MTLabelString>()
    private var incomeLabels = arrayListOf<MTLabelString>()
    /**
     * The getter stays public so ApplyResultObserver can pass the current selection to the picker,
     * while only this activity reassigns it.
     */
    var skillLabels = arrayListOf<MTLabelString>()
        private set
    private var pendingLabels = arrayListOf<MTLabelString>()
    var interestLabels = arrayListOf<MTLabelString>()
        private set
    private var unusedLabels = arrayListOf<MTLabelString>()

    override fun initContent() {
        // The guard keeps register from being called a second time for an instance that is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        setupScrollView(mBinding.scrollView)

        // This calls fetchApplyStatus. Until applyResult arrives, etSkill and etTaste have no
        // click handler attached here.
        handleStatus(0)

        mBinding.titleView.setTitle("资质审核")

        // skip(1) drops the value RxTextView emits on subscribe, and debounce waits for a 500 ms
        // pause in typing. For example, pasting 20 characters gives, after 500 ms, a toast, the
        // text cut to its first 15 characters and the cursor at the end. That setText emits 15
        // characters, which pass the check unchanged.
        RxTextView.textChanges(mBinding.etPresent).skip(1L).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val string = it ?: return@subscribe
                    if(string.length > 15) {
                        ToastUtils.show("最多15个字")
                        mBinding.etPresent.setText(string.subSequence(0, 15).toString())
                        mBinding.etPresent.setSelection(mBinding.etPresent.text.toString().length)
                    }
                }
        // Same pattern as etPresent, with a 50-character cap.
        RxTextView.textChanges(mBinding.etFuture).skip(1L).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val string = it ?: return@subscribe
                    if (string.length > 50) {
                        ToastUtils.show("最多50个字")
                        mBinding.etFuture.setText(string.subSequence(0, 50).toString())
                        mBinding.etFuture.setSelection(mBinding.etFuture.text.toString().length)
                    }
                }
        // Same pattern, with a 50-character cap.
        RxTextView.textChanges(mBinding.etJoin).skip(1L).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val string = it ?: return@subscribe
                    if (string.length > 50) {
                        ToastUtils.show("最多50个字")
                        mBinding.etJoin.setText(string.subSequence(0, 50).toString())
                        mBinding.etJoin.setSelection(mBinding.etJoin.text.toString().length)
                    }
                }

        mBinding.agreeText.click {
            mBinding.ckAgree.isChecked = !mBinding.ckAgree.isChecked
        }
        // The checks run top to bottom. The first one that fails shows its toast and returns, so
        // nothing is submitted and later fields are not checked.
        mBinding.rlBottom.click {
            val code = mBinding.etCode.text.toString()
            if (TextUtils.isEmpty(code) && !mBinding.ckAgree.isChecked) {
                ToastUtils.show("公司名称不能为空")
                return@click
            }
            val position = mBinding.etPosition.text.toString()
            if (TextUtils.isEmpty(position)) {
                ToastUtils.show("职务不能为空")
                return@click
            }
            val school = mBinding.etSchool.text.toString()
            if (TextUtils.isEmpty(school)) {
                ToastUtils.show("毕业院校不能为空")
                return@click
            }
            // 专业
            val professional = ""
            // 专业技能
            val defaultSkill = arrayListOf<MTLabelString>()
            val customSkill = arrayListOf<MTLabelString>()
            // The emptiness check uses the whole list, but the submit sends default-type and
            // custom-type labels as two separate joined strings. For example, a default A and a
            // custom B send "A" and "B".
            val skillLabel = joinLabels(skillLabels)
            skillLabels.forEach {
                if (it.type == LabelTypeEum.DEFAULT.type) {
                    defaultSkill.add(it)
                } else {
                    customSkill.add(it)
                }
            }
            if (TextUtils.isEmpty(skillLabel)) {
                ToastUtils.show("专业技能不能为空")
                return@click
            }
            // 兴趣爱好
            val defaultInterest = arrayListOf<MTLabelString>()
            val customInterest = arrayListOf<MTLabelString>()
            // Split and checked the same way as the skill labels.
            val interestLabel = joinLabels(interestLabels)
            interestLabels.forEach {
                if (it.type == LabelTypeEum.DEFAULT.type) {
                    defaultInterest.add(it)
                } else {
                    customInterest.add(it)
                }
            }
            if (TextUtils.isEmpty(interestLabel)) {
                ToastUtils.show("兴趣爱好不能为空")
                return@click
            }
            val myself = mBinding.etPresent.text.toString()
            if (TextUtils.isEmpty(myself)) {
                ToastUtils.show("自我介绍不能为空")
                return@click
            }
            val future = mBinding.etFuture.text.toString()
            if (TextUtils.isEmpty(future)) {
                ToastUtils.show("未来预期不能为空")
                return@click
            }
            val join = mBinding.etJoin.text.toString()
            if (TextUtils.isEmpty(join)) {
                ToastUtils.show("为什么要加入星河时光会员？")
                return@click
            }
            // The loading state is dismissed in the submitResult observer on success or failure.
            // On failure the screen stays open.
            showLoading()
            viewModel.submitApply(code, position, school, professional, joinLabels(defaultSkill), joinLabels(customSkill),
                    joinLabels(defaultInterest), joinLabels(customInterest), myself, future, join)
        }
        viewModel.submitResult.observe(this, Observer {
            // Null values are ignored, so the loading indicator stays until a non-null result
            // arrives.
            val entity = it ?: return@Observer
            dismissLoading()
            if(entity.isSuccess(this)) {
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.UpdateMTApply))
                finish()
            }
        })
        viewModel.applyResult.observe(this, ApplyResultObserver(this))
    }

    /**
     * Focus is cleared from every edit field each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        mBinding.etCode.clearFocus()
        mBinding.etFuture.clearFocus()
        mBinding.etJoin.clearFocus()
        mBinding.etPosition.clearFocus()
        mBinding.etPresent.clearFocus()
        mBinding.etSchool.clearFocus()
        mBinding.etSkill.clearFocus()
        mBinding.etTaste.clearFocus()
    }

    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        // The 200 ms delay before showing the bottom bar, while onKeyboardShown hides it at once,
        // keeps the bar from showing above a keyboard that is still closing.
        mBinding.rlBottom.postDelayed({
            mBinding.rlBottom.visibility = View.VISIBLE
        }, 200)
    }

    override fun onKeyboardShown() {
        super.onKeyboardShown()
        mBinding.rlBottom.visibility = View.GONE
    }

    /**
     * Runs on the main thread because handleStatus leads to view-model and UI work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.AuthSuccess || eventMessage.type == EventMessage.EventType.PaySuccess){
            handleStatus(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any status value triggers the same refetch, so 0 at start and 1 after auth or payment behave
     * alike here.
     */
    override fun handleStatus(type: Int) {
        super.handleStatus(type)
        viewModel.fetchApplyStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1000 is handled. If data is null, type stays SKILLS and
        // labels stays empty, which clears the skill selection.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            var type = MTLabelType.SKILLS.type
            var labels = arrayListOf<MTLabelString>()
            data?.let {
                type = it.getIntExtra("type", MTLabelType.SKILLS.type)
                // An unchecked cast of the serializable extra. A missing or different-typed extra
                // fails here.
                labels = it.getSerializableExtra("label") as ArrayList<MTLabelString>
            }
            if (type == MTLabelType.POSITON.type) {
                positionLabels = labels

            } else if (type == MTLabelType.INCOME.type) {
                incomeLabels = labels

            } else if (type == MTLabelType.SKILLS.type) {
                skillLabels = labels
                // An empty selection sets only the hint. A non-empty one writes the joined labels,
                // for example "A,B", into the field.
                if (TextUtils.isEmpty(joinLabels(skillLabels))) {
                    mBinding.etSkill.hint = "请选择专业技能（可多选）"

                } else mBinding.etSkill.setText(joinLabels(skillLabels))


            } else if (type == MTLabelType.INTERESTS.type) {
                interestLabels = labels
                if (TextUtils.isEmpty(joinLabels(interestLabels))) {
                    mBinding.etTaste.hint = "请选择兴趣爱好（可多选）"

                } else mBinding.etTaste.setText(joinLabels(interestLabels))
            }
        }
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * Holds the activity so it can reach its binding and loading methods.
     */
    private class ApplyResultObserver constructor(val activity: MTApply2Activity) : Observer<BaseEntity<MTApplyEntity>> {
        override fun onChanged(t: BaseEntity<MTApplyEntity>?) {
            handleResult(t)
        }

        private fun handleResult(t: BaseEntity<MTApplyEntity>?) {
            val entity = t ?: return
            activity.dismissLoading()
            if (entity.isSuccess(activity)) {
                // The handler reads activity.skillLabels when clicked, not when bound, so the
                // picker always gets the latest selection along with entity.data from this result.
                activity.mBinding.etSkill.click {
                    MTApplyLabelActivity.Launcher.launch(activity, entity.data, MTLabelType.SKILLS.type, activity.skillLabels)
                }
                activity.mBinding.etTaste.click {
                    MTApplyLabelActivity.Launcher.launch(activity, entity.data, MTLabelType.INTERESTS.type, activity.interestLabels)
                }
                // Called only after a successful status result. A failed result shows the
                // request-failed state and attaches no picker handlers.
                activity.onLoadMore()
            } else {
                activity.showRequestFailed()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // Opens the screen through the router path "/mtApply2Activity" rather than an explicit
            // Intent.
            DefaultUriRequest(context, "/mtApply2Activity")
                .start()
        }

        /**
         * Joins labels with commas and no trailing comma. For ["A","B","C"], indexes 0 and 1
         * append "A," and "B,", and the last appends "C", giving "A,B,C". One label gives "A", and
         * an empty list returns "" early.
         */
        fun joinLabels(labels: ArrayList<MTLabelString>): String {
            if (labels.isEmpty()) {
                return ""
            }
            // Building the string with += is quadratic in length, which matters little for short
            // label lists.
            var string = ""
            labels.forEachIndexed { index, mtLabelString ->
                string += if (index < labels.size - 1) {
                    "${mtLabelString.label},"
                } else mtLabelString.label
            }
            return string
        }
    }

}
