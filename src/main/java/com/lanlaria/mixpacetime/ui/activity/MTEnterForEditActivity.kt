/*
 * Collects enrollment details for one activity (name, phone, company, position and an optional
 * reason) and submits them through MTEnterForEditViewModel. initContent fills in three fields from
 * the current user and keeps errorMessage in step with the four required fields through an Rx
 * stream. A click on the bottom container then either toasts that message or sends the form. On a
 * successful ticketLiveData answer, the next screen is ticket selection when the activity needs a
 * ticket and the payment-success route otherwise, and this screen finishes in both cases. The
 * activity is on the default EventBus from initContent until onDestroy, so auth, pay and apply
 * events can reload or close it.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.common.PayWhereStatus
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.ReasonFormBinding
import com.lanlaria.mixpacetime.viewmodel.MTEnterForEditViewModel
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import io.reactivex.rxkotlin.Observables
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTEnterForEditActivity : BaseMvvmEditActivity<MTEnterForEditViewModel, ReasonFormBinding>() {

    /**
     * Empty when every required field has text; otherwise it holds the prompt for the first empty
     * field, which the bottom click shows instead of submitting.
     */
    private var errorMessage = ""
    /**
     * Read from the "activityId" extra that start() writes; when the extra is absent it is an
     * empty string, not null.
     */
    private var activityId = ""

    override fun getViewModelClass(): Class<MTEnterForEditViewModel> {
        return MTEnterForEditViewModel::class.java
    }

    override fun onKeyboardShown() {
        super.onKeyboardShown()
        // The bottom bar holds the submit control, so it is hidden while the keyboard is up and
        // restored by onKeyboardHidden.
        mBinding.bottomLayout.visibility = View.GONE
    }

    override fun initContent() {
        // The guard prevents a second registration, which EventBus would reject with an exception
        // for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupScrollView(mBinding.scrollView)
        activityId = intent.getStringExtra("activityId") ?: ""
        // Goes through the override below, which calls onLoadMore after the base handling.
        handleStatus(0)
        mBinding.titleView.setTitle("填写报名信息")

        // Position and reason are never filled in here; with no current user, the run block is
        // skipped and all fields start empty.
        AppConfig.currentUser?.run {
            mBinding.nameEdit.setText(name)
            mBinding.phoneEdit.setText(tel)
            mBinding.companyEdit.setText(team_name)
        }
        // textChanges emits each view's current text when subscribed, so combineLatest produces a
        // first result at once, based on the values filled in above.
        val nameObservable = RxTextView.textChanges(mBinding.nameEdit)
        val phoneObservable = RxTextView.textChanges(mBinding.phoneEdit)
        val companyObservable = RxTextView.textChanges(mBinding.companyEdit)
        val positionObservable = RxTextView.textChanges(mBinding.positionEdit)

        // 任一输入框变化时重新校验，结果为空表示可以提交
        Observables.combineLatest(nameObservable, phoneObservable, companyObservable, positionObservable) { _, _, _, _ ->
           when {
               // The lambda ignores the emitted values and rereads each EditText, checking name,
               // phone, company, then position; e.g. with name filled and phone, company and
               // position empty, the result is the phone prompt. The reason field is not checked,
               // so it may stay blank.
               TextUtils.isEmpty(mBinding.nameEdit.text.toString()) -> "请输入您的姓名"
               TextUtils.isEmpty(mBinding.phoneEdit.text.toString()) -> "请输入您的电话"
               TextUtils.isEmpty(mBinding.companyEdit.text.toString()) -> "请输入您的公司名称"
               TextUtils.isEmpty(mBinding.positionEdit.text.toString()) -> "请输入您在公司的职位"
               else -> ""
           }
        }.subscribe {
            errorMessage = it
            // Gold marks a complete form and gray an incomplete one; the color only signals the
            // state, because the click handler checks errorMessage itself.
            mBinding.submitButton.setBackgroundColor(resources.getColor(if(TextUtils.isEmpty(it)) R.color.theme_gold else R.color.text_gray))
        }

        // The click handler is on bottomLayout, the container, not on submitButton itself.
        mBinding.bottomLayout.click {
            // Submission is blocked while any required field is empty, and the toast names the
            // first missing one.
            if(!TextUtils.isEmpty(errorMessage)) {
                ToastUtils.show(errorMessage)
                return@click
            }
            // The loading indicator stays up until ticketLiveData delivers a non-null value, where
            // dismissLoading runs whether or not the request succeeded.
            showLoading()
            val name = mBinding.nameEdit.text.toString()
            val mobile = mBinding.phoneEdit.text.toString()
            val companyName = mBinding.companyEdit.text.toString()
            val job = mBinding.positionEdit.text.toString()
            val reason = mBinding.reasonEdit.text.toString()
            // activityId is passed exactly as read at startup, so an empty id is sent if the extra
            // was missing.
            viewModel.submitEnrollment(activityId, name, mobile, companyName, job, reason)
        }

        viewModel.ticketLiveData.observe(this, Observer {
            it?.run {
                dismissLoading()
                // Only a successful response moves on; otherwise nothing else happens here after
                // dismissing the loading, and the form stays open.
                if (isSuccess(this@MTEnterForEditActivity)) {
                    // Posted before navigating, so subscribers to UpdateActivityFace learn of the
                    // new enrollment.
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.UpdateActivityFace))

                    if(data.is_need_ticket == 1) { // 走购票逻辑
                        MTSelectTicketActivity.open(this@MTEnterForEditActivity, data.activity_id)
                    }else { // 免费报名
                        // Records the activity flow as the payment origin before routing to
                        // /paySuccess with the returned order_code.
                        AppConfig.setPayWhereStatus(PayWhereStatus.ACTIVITY)
                        DefaultUriRequest(this@MTEnterForEditActivity, "/paySuccess")
                                .putExtra("order_code", data.order_code)
                                .start()
                    }
                    // Runs after either branch, so this form closes once the next screen has been
                    // started.
                    finish()
                }
            }
        })
    }

    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        // 软键盘隐藏的时候需要延时显示
        mBinding.bottomLayout.postDelayed({
            mBinding.bottomLayout.visibility = View.VISIBLE
        }, 200)
    }

    companion object {
        /**
         * Writes the same "activityId" key that initContent reads, and routes through the
         * "/mtEnterForEditActivity" path rather than naming the class.
         */
        fun start(context: Context, activityId: String) {
            DefaultUriRequest(context, "/mtEnterForEditActivity")
                    .putExtra("activityId", activityId)
                    .start()
        }
    }

    override fun getLayoutId() = R.layout.lanlaria_time_enter_for_edit_activity

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // Every status ends in onLoadMore after the base handling, both the 0 from initContent and
        // the 1 from events.
        onLoadMore()
    }

    fun enableAutoHideKeyboard(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage : EventMessage) {
        when (eventMessage.type) {
            // Delivered on the main thread; auth or payment success re-runs handleStatus(1),
            // UpdateMTApply closes the form, and other event types are ignored.
            EventMessage.EventType.AuthSuccess, EventMessage.EventType.PaySuccess-> handleStatus(1)
            EventMessage.EventType.UpdateMTApply -> finish()
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initContent, so the bus no longer holds this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
