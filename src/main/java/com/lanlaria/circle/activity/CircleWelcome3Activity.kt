/*
 * Third screen of a circle setup sequence, where the user edits a job title and an introduction,
 * prefilled from the current user, and submits them through the view model. The submit button
 * checks that both fields are non-empty, then calls updatePresentation. The observer on
 * profileUpdate opens CircleWelcome4Activity and closes this screen once the update succeeds. The
 * title bar's skip text opens the same next screen without saving anything. The EventBus
 * registration made in initContent is undone in onDestroy.
 */
package com.lanlaria.circle.activity

import android.support.v4.content.ContextCompat
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.arch.lifecycle.Observer
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CircleWelcome3Binding
import com.lanlaria.circle.viewmodel.Welcome1ViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 圈子第三步
 */
class CircleWelcome3Activity : BaseMvvmEditActivity<Welcome1ViewModel, CircleWelcome3Binding>() {

    override fun getViewModelClass(): Class<Welcome1ViewModel> {
        return Welcome1ViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_welcome_3_activity
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.FinishCircleWelcome -> {

            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the guarded register in initContent, so the default bus stops holding a
        // reference to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyboardShown() {
        super.onKeyboardShown()
        // The bottom submit bar is hidden while the soft keyboard is up, and onKeyboardHidden
        // shows it again.
        binding.rlBottom.hide()
    }

    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        binding.rlBottom.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back press, so the back key cannot leave this screen. Skip
        // and a successful submit are the only exits. All other keys go to the superclass.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun initContent() {
        // The registration is guarded because initContent may run again and EventBus throws when
        // the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.titleBar.setTitleMode(6)
        binding.titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.theme_gray))
        binding.titleBar.setRightTextAndListener("跳过", object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Finishing here drops this screen from the back stack, so going back from the
                // next screen does not return to it.
                val homeActivity = Intent(this@CircleWelcome3Activity, CircleWelcome4Activity::class.java)
                startActivity(homeActivity)
                finish()
            }
        })
        // With no current user, both fields start empty.
        AppConfig.currentUser?.let {
            binding.etPosition.setText(it.member_job)
            binding.etNickName.setText(it.presentation)
        }
        binding.rlBottom.click {
            val job = binding.etPosition.text.toString()
            val intro = binding.etNickName.text.toString()
            // TextUtils.isEmpty only checks the length, so an entry of just spaces, such as " ",
            // passes and is sent.
            if (TextUtils.isEmpty(job)) {
                ToastUtils.show("职位不能为空")
                return@click
            }
            if (TextUtils.isEmpty(intro)) {
                ToastUtils.show("介绍不能为空")
                return@click
            }
            // The loading dialog stays up until the profileUpdate observer either dismisses it on
            // failure or finishes the activity on success.
            showLoading()
            viewModel.updatePresentation(job, intro)
        }

        // A null value or a failed result leaves the user on this screen; a failed result
        // dismisses the loading dialog. The isSuccess call is given this activity.
        viewModel.profileUpdate.observe(this, Observer {
            it?.run {
                if (it.isSuccess(this@CircleWelcome3Activity)) {
                    val homeActivity = Intent(this@CircleWelcome3Activity, CircleWelcome4Activity::class.java)
                    startActivity(homeActivity)
                    finish()
                } else {
                    dismissLoading()
                }
            }
        })
    }

    fun isTitleBarEnabled(): Boolean {
        return false
    }
}
