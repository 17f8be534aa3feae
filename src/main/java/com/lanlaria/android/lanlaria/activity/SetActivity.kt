/*
 * Runs the account settings screen: it shows phone, email, real-name and WeChat binding state from
 * AppConfig.currentUser and sends taps to verification, email editing, real-name, WeChat bind or
 * unbind, and logout. Binding WeChat is a round trip. loginWeChat sends a SendAuth request to the
 * WeChat app, the answer comes back later as a WeChatBindEvent on EventBus, and its msg goes to
 * viewModel.bindWeChat. bindResult then sets the local bind status and refreshes the label.
 * EventBus registration in onViewModelReady is paired with unregister in onDestroy, and
 * RefreshUserInfo and AuthSuccess events redraw the email and real-name rows.
 */
package com.lanlaria.android.lanlaria.activity

import android.content.Intent
import android.view.View
import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.android.lanlaria.databinding.SetBinding
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog
import com.lanlaria.android.lanlaria.viewmodel.SetViewModel
import com.lanlaria.base.ui.BaseMvvmBindingActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.AccountUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetActivity : BaseMvvmBindingActivity<SetViewModel, SetBinding>() {

    /**
     * Built on the first tap of the WeChat row while bound and reused afterwards, so its confirm
     * listener is set only once.
     */
    private var dialog:GeneralFragmentDialog? = null

    private var exitDialog:GeneralFragmentDialog? = null

    override fun getViewModelClass() = SetViewModel::class.java

    override fun onViewModelReady() {

        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().register(this)

        mBinding.titleBar.setTitle("设置")

        // Rows are filled only when a user is set; otherwise the labels keep their layout
        // defaults.
        AppConfig.currentUser?.apply {

            mBinding.tvTel.setRightText(AccountUtils.formatTel(tel), "#808080")

            // A null or empty email shows a prompt to complete it instead of the address.
            mBinding.tvEmail.setRightText(if (email != null && email.isNotEmpty()) AppConfig.currentUser.email else "请完善邮箱信息", "#808080")
            // A namestate of 1 shows the verified text; any other value shows not verified.
            mBinding.tvRealName.setRightText(getString(if (AppConfig.currentUser.namestate == 1) R.string.info_real_name else R.string.info_no_real_name), "#808080")

            createViewModel()
        }

        mBinding.tvSecurityVerify.click {
            GetVerifyCodeActivity.launch(this,2)
        }

        mBinding.tvEmail.click {
            startActivity(Intent(this, ModifyMyInfoDetailActivity::class.java).putExtra("modify_where",2))
        }

        mBinding.tvWeChat.click {

            // 当前微信绑定状态

            // 已绑定
            if(AppConfig.currentUser.weichat_bind_status == 1){

                if(dialog == null){
                    dialog = GeneralFragmentDialog()
                    dialog?.apply {
                        setContent(this@SetActivity.getString(R.string.unbind_we_chat),View.OnClickListener {
                            // 确定
                            viewModel.unbindWeChat()
                            dismiss()
                        })
                    }
                }
                dialog?.show(supportFragmentManager,"unbind_wx")
            }else{
                AppConfig.isFirstLaunch = false
                // Any status other than 1 counts as unbound and starts WeChat authorization, whose
                // result returns through onBindEvent.
                loginWeChat()
            }
        }

        mBinding.tvRealName.click {
            // Only namestate 0 opens the ID card flow; in any other state the tap does nothing.
            if (AppConfig.currentUser.namestate == 0)
            IdCardFirstActivity.start(this)
        }

        mBinding.tvExit.click {
            if(exitDialog == null){
                exitDialog = GeneralFragmentDialog()
                exitDialog?.apply {
                    setContent(this@SetActivity.getString(R.string.mine_exit_tips),View.OnClickListener {
                        // 确定
                        AccountUtils.logout()
                        // Logout happens before the screen closes, so no later step here reads the
                        // old session.
                        finish()
                        dismiss()
                    })
                }
            }
            exitDialog?.show(supportFragmentManager,"exit_dialog")
        }

        // 绑定微信
        viewModel.bindResult.observe(this) {
            // bindResult changes only after onBindEvent calls bindWeChat. On success the status is
            // set to 1 locally and the label is redrawn without reloading the user.
            it?.apply {

                if (isSuccess(this@SetActivity)){
                    AppConfig.currentUser.weichat_bind_status = 1
                    createViewModel()
                    ToastUtils.showResult("绑定成功", LanlariaApplication.appContext, true, 0)
                }else{
                    ToastUtils.showResult(message, LanlariaApplication.appContext, false, 0)
                }
            }
        }

        // 解绑微信
        viewModel.unbindResult.observe(this) {
            it?.apply {
                // Mirrors the bind handler: success stores status 0 locally and redraws the label,
                // and failure shows the server message.
                if (isSuccess(this@SetActivity)){
                    AppConfig.currentUser.weichat_bind_status = 0
                    ToastUtils.showResult("已解绑", LanlariaApplication.appContext, true, 0)
                    createViewModel()
                }else{
                    ToastUtils.showResult(message, LanlariaApplication.appContext, false, 0)
                }
            }
        }
    }

    /**
     * 更新微信绑定状态
     */
    private fun createViewModel(){
        // Status 1 shows the bound text; every other value shows unbound.
        mBinding.tvWeChat.setRightText(getString(if (AppConfig.currentUser.weichat_bind_status == 1) R.string.info_bind else R.string.info_unbind), "#808080")
    }

    /**
     * 绑定微信
     */
    private fun loginWeChat(){

        // Without the WeChat client the request is never sent and only a toast is shown.
        if (!LanlariaApplication.wxApi.isWXAppInstalled){
            ToastUtils.show("您还未安装微信客户端")
            return
        }

        val req = SendAuth.Req()
        // snsapi_userinfo asks for user-info authorization, and WeChat echoes the state value back
        // in its response.
        req.scope = "snsapi_userinfo"
        req.state = "lanlaria_wx_login"
        LanlariaApplication.wxApi.sendReq(req)
    }

    override fun getLayoutId() = R.layout.activity_set

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindEvent(eventMessage: EventMessage) {

        // 绑定微信
        if (eventMessage.type == EventMessage.EventType.WeChatBindEvent) {

            dismissLoading()
            val msg = eventMessage.msg
            // The event's msg is passed unchanged to the bind request, and the answer arrives
            // through bindResult.
            viewModel.bindWeChat(msg)

        }else if(eventMessage.type == EventMessage.EventType.RefreshUserInfo){
            AppConfig.currentUser?.apply {
                // Applies the same null-or-empty email rule used when the screen opens.
                mBinding.tvEmail.setRightText(if (email != null && email.isNotEmpty()) AppConfig.currentUser.email else "请完善邮箱信息", "#808080")
            }
        }else if(eventMessage.type == EventMessage.EventType.AuthSuccess){
            mBinding.tvRealName.setRightText(getString(if (AppConfig.currentUser.namestate == 1) R.string.info_real_name else R.string.info_no_real_name), "#808080")
        }

    }
}
