/*
 * Runs the hometown-and-school step that follows CircleWelcome1Activity. Both fields are prefilled
 * from AppConfig.currentUser, whose hometown and school the previous screen's userHome observer
 * refreshes. The back key is swallowed, so the user leaves only through the toolbar skip or the
 * submit bar. Both of these open CircleWelcome3Activity and finish this screen, but the submit bar
 * first requires both fields and a successful updateCitySchool.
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
import com.lanlaria.circle.databinding.CircleWelcome2Binding
import com.lanlaria.circle.viewmodel.Welcome1ViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleWelcome2Activity : BaseMvvmEditActivity<Welcome1ViewModel, CircleWelcome2Binding>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.FinishCircleWelcome -> {

            }
            else -> {}
        }
    }

    override fun getViewModelClass(): Class<Welcome1ViewModel> = Welcome1ViewModel::class.java


    override fun getLayoutId(): Int = R.layout.circle_welcome_2_activity

    fun isToolbarEnabled(): Boolean  = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Back is consumed so this welcome step cannot be left backwards. Every other key goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The submit bar is visible only while the soft keyboard is closed.
     */
    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        mBinding.rlBottom.show()
    }

    override fun onKeyboardShown() {
        super.onKeyboardShown()
        mBinding.rlBottom.hide()
    }

    override fun initContent() {

        // The guard prevents a second EventBus registration if initContent runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mBinding.toolbar.apply {
            setTitleMode(6)
            rightText.setTextColor(ContextCompat.getColor(this@CircleWelcome2Activity, R.color.theme_gray))
            // Skipping moves on without saving whatever is typed in the fields.
            setRightTextAndListener("跳过", View.OnClickListener {
                val intent = Intent(this@CircleWelcome2Activity, CircleWelcome3Activity::class.java)
                startActivity(intent)
                finish()
            })
        }

        // With no current user, both fields start empty.
        AppConfig.currentUser?.let {
            mBinding.etCity.setText(it.hometown)
            mBinding.etSchool.setText(it.school)
        }

        mBinding.rlBottom.click {
            val city = mBinding.etCity.text.toString()
            val school = mBinding.etSchool.text.toString()

            // City is checked before school, so only the first empty field is reported.
            if (TextUtils.isEmpty(city)) {
                ToastUtils.show("家乡不能为空")
                return@click
            }

            if (TextUtils.isEmpty(school)) {
                ToastUtils.show("院校不能为空")
                return@click
            }
            showLoading()
            viewModel.updateCitySchool(city, school)
        }

        // This path calls dismissLoading only when the update fails. The screen is finished only
        // when the update succeeds.
        viewModel.profileUpdate.observe(this, Observer {
            it?.let {
                if (it.isSuccess(this)) {
                    val intent = Intent(this, CircleWelcome3Activity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    dismissLoading()
                }
            }
        })
    }
}
