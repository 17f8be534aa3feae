/*
 * Lets the user edit one profile field at a time, chosen by the "modify_where" intent extra, on
 * one screen whose label, hint, prefilled text and confirm action are set per field. The nickname,
 * sign and self-introduction branches add a debounced watcher that cuts input to a length limit,
 * and those three plus email are checked locally before the view model call. Every result LiveData
 * is observed whatever field is shown. On success an observer copies the edited text into
 * AppConfig.currentUser, persists it, notifies listeners and closes the screen.
 */
package com.lanlaria.circle.activity

import android.text.TextUtils
import android.view.View
import android.arch.lifecycle.Observer
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.ui.BaseMvvmBindingActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CircleModifyUserInfoActivityBinding
import com.lanlaria.circle.viewmodel.ModifyUserInfoViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.LoginSession
import com.lanlaria.utils.ToastUtils
import com.lanlaria.android.lanlaria.utils.DimenUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class ModifyUserInfoActivity : BaseMvvmBindingActivity<ModifyUserInfoViewModel, CircleModifyUserInfoActivityBinding>() {

    // Which profile field this screen edits (1..7)
    private var modifyWhere = 0

    /**
     * Text passed in the "content" extra. A branch falls back to it only when the matching field
     * of AppConfig.currentUser is null or empty, and it stays empty when the extra is missing.
     */
    private var content = ""

    override fun getViewModelClass(): Class<ModifyUserInfoViewModel> =
        ModifyUserInfoViewModel::class.java

    override fun getLayoutId(): Int = R.layout.circle_modify_user_info_activity

    /**
     * Reads the extras, configures the views for the chosen field, then registers the result
     * observers. A value outside 1..7, including the default 0, matches no branch, so the
     * single-line row stays shown with no title or confirm action set here.
     */
    override fun onViewModelReady() {
        modifyWhere = intent.getIntExtra("modify_where", 0)
        content = intent.getStringExtra("content") ?: ""
        mBinding.titleBar.setTitleMode(2)

        // The single-line row is the default; only case 4 swaps it for the multi-line about block.
        mBinding.rlNickname.visibility = View.VISIBLE
        mBinding.llAbout.visibility = View.GONE

        when (modifyWhere) {
            1 -> {
                // At most 16 characters, the same limit submitNickname checks on the trimmed text.
                val maxIntentSize = 16
                mBinding.etName.requestFocus()
                // Cut the input back to the limit once typing pauses
                RxTextView.textChanges(mBinding.etName)
                    .skip(1L)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // skip(1) drops the value textChanges emits on subscription, so only later
                        // edits are checked. Typing 18 characters and pausing 500 ms shows the
                        // toast, replaces the text with its first 16 characters and moves the
                        // cursor to the end. That setText emits again with length 16, which
                        // passes. The length checked here is untrimmed.
                        run {
                            if (it.length > maxIntentSize) {
                                ToastUtils.showToast("最多${maxIntentSize}个字")
                                mBinding.etName.setText(it.subSequence(0, maxIntentSize))
                                mBinding.etName.setSelection(mBinding.etName.text.toString().length)
                            }
                        }
                    }
                // The prefill runs after the watcher is subscribed, so a stored value over the
                // limit is also cut once the debounce elapses.
                if (!AppConfig.currentUser.nickname.isNullOrEmpty()) {
                    mBinding.etName.setText(AppConfig.currentUser.nickname)
                } else if (!TextUtils.isEmpty(content)) {
                    mBinding.etName.setText(content)
                }
                mBinding.etName.hint = "你希望别人怎么称呼你？如：Jack"
                mBinding.titleBar.setTitle("修改昵称")
                mBinding.tvName.text = "昵称"
                mBinding.titleBar.setRightTextAndListener("确认") {
                    submitNickname()
                }
            }
            2 -> {

                mBinding.etName.requestFocus()
                if (!AppConfig.currentUser.email.isNullOrEmpty()) {
                    mBinding.etName.setText(AppConfig.currentUser.email)
                } else if (!TextUtils.isEmpty(content)) {
                    mBinding.etName.setText(content)
                }
                mBinding.etName.hint = "请输入邮箱地址"
                mBinding.titleBar.setTitle("修改邮箱地址")
                mBinding.tvName.text = "邮箱地址"
                // Email goes through createViewModel, which validates the text before calling
                // updateEmail.
                mBinding.titleBar.setRightTextAndListener("确认") {
                    createViewModel()
                }
            }
            3 -> {
                // A 20-character limit, matching the check in submitSign.
                val maxIntentSize = 20
                mBinding.etName.requestFocus()
                RxTextView.textChanges(mBinding.etName)
                    .skip(1L)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        run {
                            if (it.length > maxIntentSize) {
                                ToastUtils.showToast("最多${maxIntentSize}个字")
                                mBinding.etName.setText(it.subSequence(0, maxIntentSize))
                                mBinding.etName.setSelection(mBinding.etName.text.toString().length)
                            }
                        }
                    }
                if (!AppConfig.currentUser.person_sign.isNullOrEmpty()) {
                    mBinding.etName.setText(AppConfig.currentUser.person_sign)
                } else if (!TextUtils.isEmpty(content)) {
                    mBinding.etName.setText(content)
                }
                mBinding.etName.hint = "编辑签名，展示我的独特态度。"
                mBinding.titleBar.setTitle("修改个人签名")
                mBinding.tvName.text = "个人签名"
                mBinding.titleBar.setRightTextAndListener("确认") {
                    submitSign()
                }
            }
            4 -> {
                val maxIntentSize = 50
                // The about editor lives in llAbout, so this case hides the name row and works on
                // etAbout instead of etName.
                mBinding.rlNickname.visibility = View.GONE
                mBinding.llAbout.visibility = View.VISIBLE
                mBinding.etAbout.requestFocus()
                RxTextView.textChanges(mBinding.etAbout)
                    .skip(1L)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        run {
                            if (it.length > maxIntentSize) {
                                ToastUtils.showToast("最多${maxIntentSize}个字")
                                mBinding.etAbout.setText(it.subSequence(0, maxIntentSize))
                                mBinding.etAbout.setSelection(mBinding.etAbout.text.toString().length)
                            }
                        }
                    }
                if (!AppConfig.currentUser.presentation.isNullOrEmpty()) {
                    mBinding.etAbout.setText(AppConfig.currentUser.presentation)
                } else if (!TextUtils.isEmpty(content)) {
                    mBinding.etAbout.setText(content)
                }
                // The hint builds on maxIntentSize, so hint and limit stay at the same 50.
                mBinding.etAbout.hint = "请用一句话介绍介绍您自己，与大家打个愉快的招呼吧！（${maxIntentSize}字以内）"
                mBinding.titleBar.setTitle("自我介绍")
                mBinding.titleBar.setRightTextAndListener("确认") {
                    submitAbout()
                }
            }
            5 -> {
                mBinding.etName.requestFocus()
                if (!AppConfig.currentUser.school.isNullOrEmpty()) {
                    mBinding.etName.setText(AppConfig.currentUser.school)
                } else if (!TextUtils.isEmpty(content)) {
                    mBinding.etName.setText(content)
                }
                mBinding.etName.hint = "填写你的毕业院校，如：清华大学"
                mBinding.titleBar.setTitle("修改院校")
                mBinding.tvName.text = "院校"
                mBinding.titleBar.setRightTextAndListener("确认") {
                    // School text is sent through bindEmail, and its success arrives on
                    // bindResult, whose observer writes school. No local length or format check
                    // runs first, as in cases 6 and 7.
                    viewModel.bindEmail(mBinding.etName.text.toString())
                }
            }
            6 -> {
                mBinding.etName.requestFocus()
                if (!AppConfig.currentUser.hometown.isNullOrEmpty()) {
                    mBinding.etName.setText(AppConfig.currentUser.hometown)
                } else if (!TextUtils.isEmpty(content)) {
                    mBinding.etName.setText(content)
                }
                mBinding.etName.hint = "填写你的家乡信息，如：上海"
                mBinding.titleBar.setTitle("修改家乡")
                mBinding.tvName.text = "家乡"
                mBinding.titleBar.setRightTextAndListener("确认") {
                    // Hometown text is sent through sendVerifyCode and completed by the
                    // verifyResult observer, which writes hometown.
                    viewModel.sendVerifyCode(mBinding.etName.text.toString())
                }
            }
            7 -> {
                mBinding.etName.requestFocus()
                if (!AppConfig.currentUser.member_job.isNullOrEmpty()) {
                    mBinding.etName.setText(AppConfig.currentUser.member_job)


                } else if (!TextUtils.isEmpty(content)) {
                    mBinding.etName.setText(content)
                }
                mBinding.etName.hint = "你的职业方向？(10字以内)，如：产品经理"
                mBinding.titleBar.setTitle("修改职业")
                mBinding.tvName.text = "职业"
                mBinding.titleBar.setRightTextAndListener("确认") {
                    // Job text is sent through sendMobileCode, and the mobileResult observer
                    // writes member_job.
                    viewModel.sendMobileCode(mBinding.etName.text.toString())
                }
            }
        }

        // All seven observers follow one pattern. A null result, or one whose isSuccess is false,
        // is ignored, and since finish is not called the screen stays open. Success updates the
        // in-memory user, saves it under "sp_user_info", posts it to userLiveData, broadcasts
        // RefreshUserInfo on EventBus and finishes.
        viewModel.nicknameResult.observe(this, Observer {
            if (it?.isSuccess(this) == true) {
                ToastUtils.showToast("修改成功")
                // The stored value is read from the field when the result arrives, not captured at
                // submit time, so edits made after tapping confirm are what get saved.
                AppConfig.currentUser.nickname = mBinding.etName.text.toString()
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                AppConfig.userLiveData.postValue(AppConfig.currentUser)
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                finish()
            }
        })


        viewModel.emailResult.observe(this, Observer {
            if (it?.isSuccess(this) == true) {
                ToastUtils.showToast("修改成功")
                AppConfig.currentUser.email = mBinding.etName.text.toString()
                AppConfig.userLiveData.postValue(AppConfig.currentUser)
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                finish()
            }
        })

        viewModel.signResult.observe(this, Observer {
            if (it?.isSuccess(this) == true) {
                ToastUtils.showToast("修改成功")
                AppConfig.currentUser.person_sign = mBinding.etName.text.toString()
                AppConfig.userLiveData.postValue(AppConfig.currentUser)
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                finish()
            }
        })
        viewModel.aboutResult.observe(this, Observer {
            if (it?.isSuccess(this) == true) {
                ToastUtils.showToast("修改成功")
                // This reads etAbout, not etName, because case 4 edits the multi-line field.
                AppConfig.currentUser.presentation = mBinding.etAbout.text.toString()
                AppConfig.userLiveData.postValue(AppConfig.currentUser)
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                finish()
            }
        })
        // Completes the job edit started in case 7.
        viewModel.mobileResult.observe(this, Observer {
            if (it?.isSuccess(this) == true) {
                ToastUtils.showToast("修改成功")
                AppConfig.currentUser.member_job = mBinding.etName.text.toString()
                AppConfig.userLiveData.postValue(AppConfig.currentUser)
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                finish()
            }
        })
        // Completes the hometown edit started in case 6.
        viewModel.verifyResult.observe(this, Observer {
            if (it?.isSuccess(this) == true) {
                ToastUtils.showToast("修改成功")
                AppConfig.currentUser.hometown = mBinding.etName.text.toString()
                AppConfig.userLiveData.postValue(AppConfig.currentUser)
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                finish()
            }
        })
        // Completes the school edit started in case 5.
        viewModel.bindResult.observe(this, Observer {
            if (it?.isSuccess(this) == true) {
                ToastUtils.showToast("修改成功")
                AppConfig.currentUser.school = mBinding.etName.text.toString()
                AppConfig.userLiveData.postValue(AppConfig.currentUser)
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                finish()
            }
        })
    }

    /**
     * Validates and submits the email edit. The trimmed text must pass DimenUtil.isEmail,
     * otherwise a toast is shown and nothing is sent. The untrimmed text is what updateEmail
     * receives.
     */
    private fun createViewModel() {
        if (!DimenUtil.isEmail(mBinding.etName.text.toString().trim())) {
            ToastUtils.showToast(getString(R.string.info_input_right_email), this, false, 0)
            return
        }
        viewModel.updateEmail(mBinding.etName.text.toString())
    }

    /**
     * Rejects blank input or more than 16 characters after trimming, then sends the untrimmed
     * text. For example, "  Jack  " trims to 4 characters, passes, and is sent with its spaces.
     */
    private fun submitNickname() {
        if (mBinding.etName.text.toString().trim().isEmpty() || mBinding.etName.text.toString().trim().length > 16) {
            ToastUtils.showToast(getString(R.string.info_input_right_nickname), this, false, 0)
            return
        }
        viewModel.updateNickname(mBinding.etName.text.toString())

    }


    /**
     * The same check as submitNickname with a 20-character limit, but here the trimmed text is
     * what updateSign receives.
     */
    private fun submitSign() {
        if (mBinding.etName.text.toString().trim().isEmpty() || mBinding.etName.text.toString().trim().length > 20) {
            ToastUtils.showToast(getString(R.string.info_input_right_sign), this, false, 0)
            return
        }
        viewModel.updateSign(mBinding.etName.text.toString().trim())

    }

    /**
     * Checks the about field against 1..50 trimmed characters and sends the trimmed text. An input
     * of 51 non-space characters gets the toast and no request is made.
     */
    private fun submitAbout() {
        if (mBinding.etAbout.text.toString().trim().isEmpty() || mBinding.etAbout.text.toString().trim().length > 50) {
            ToastUtils.showToast("请输入正确的1-50个字的个人介绍", this, false, 0)
            return
        }
        viewModel.updateAbout(mBinding.etAbout.text.toString().trim())
    }
}
