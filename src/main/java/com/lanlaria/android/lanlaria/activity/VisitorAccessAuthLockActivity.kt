/*
 * Shows one visitor's details and their door list, and lets the user pick doors and submit an
 * access authorization. initData registers the item binder and both observers, and
 * onLoadStateChanged(0) then loads the visitor by visitorId. A successful load binds vo, stores
 * is_open_auth through applyVisitorInfo and shows access_list. The confirm button is enabled only
 * when that flag is 1 and at least one door has is_auth 1. Confirming serializes the whole list
 * and calls authorize, and authResult hides the loading indicator and reports success.
 */
package com.lanlaria.android.lanlaria.activity

import android.support.v4.content.ContextCompat
import com.google.gson.Gson
import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.VisitorAccessAuthLockBinding
import com.lanlaria.android.lanlaria.ItemViewBinder.VisitorLockItemBinder
import com.lanlaria.android.lanlaria.viewmodel.VisitorAccessAuthLockViewModel
import com.lanlaria.base.entity.VisitorInfoEntityVo
import com.lanlaria.base.entity.VisitorLockEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.utils.CallUtils
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click

class VisitorAccessAuthLockActivity :
    BaseMvvmMultiTypeListActivity<VisitorAccessAuthLockViewModel, VisitorAccessAuthLockBinding>() {

    override fun getViewModelClass() = VisitorAccessAuthLockViewModel::class.java

    /**
     * Taken from the intent's "id" extra, with a fixed fallback when the extra is absent.
     */
    private var visitorId = ""

    /**
     * Copied from is_open_auth; only the value 1 lets the confirm button turn on.
     */
    private var authOpenState = 0

    override fun getLayoutId() = R.layout.activity_visitor_access_auth_lock

    override fun initData() {
        binding.titleBar.setTitle("访客门禁授权")

        visitorId = intent.getStringExtra("id") ?: "32"

        onLoadStateChanged(0)

        // Registered before any data arrives, so showData can render VisitorLockEntity rows.
        adapter.register(VisitorLockEntity::class.java,VisitorLockItemBinder(this))

        viewModel.visitorInfo.observe(this, android.arch.lifecycle.Observer {
            it?.apply {

                if (isSuccess(this@VisitorAccessAuthLockActivity)){

                    // vo must be set before applyVisitorInfo, because updateAuthButton reads
                    // binding.vo!!.
                    binding.vo = data
                    binding.executePendingBindings()

                    applyVisitorInfo(this.data)
                    showData(data.access_list)
                } else {
                    showRequestFailed()
                }
            }
        })

        // 访客门禁授权
        viewModel.authResult.observe(this, android.arch.lifecycle.Observer {

            // Hides the indicator shown by either dialog callback, whatever the result. Failures
            // show no toast here.
            dismissLoading()

            it?.apply {
                if (isSuccess(this@VisitorAccessAuthLockActivity)){
                    ToastUtils.show("授权成功")
                }
            }
        })
    }

    /**
     * Public so other code holding this activity can read the flag.
     */
    fun getAuthOpenState(): Int {
        return authOpenState
    }

    fun updateAuthButton() {

        // Requires a completed successful load; before that vo is null and this throws.
        val data = binding.vo!!

        var selectedItems = 0

        // Counts doors with is_auth 1; for example, flags 1, 0, 1 give 2. The button is enabled
        // only if authOpenState is also 1.
        for (visitorLockEntity in data.access_list) {
            if (visitorLockEntity.`is_auth` == 1) {
                selectedItems++
            }
        }

        binding.tvOk.text = "已选中${selectedItems} 个门，确认授权"
        setConfirmEnabled(authOpenState == 1 && selectedItems > 0)
    }

    private fun applyVisitorInfo(model:VisitorInfoEntityVo){

        authOpenState = model.`is_open_auth`
        updateAuthButton()

        binding.ivCall.click {
            // Dials the visitor's mobile, passing rxPermissions so the call permission can be
            // requested.
            CallUtils.callPhone(this, rxPermissions, model.visitor_info.mobile)
        }
    }

    private fun setConfirmEnabled(enabled: Boolean) {

        binding.tvOk.isClickable = enabled

        if (enabled){

            binding.tvOk.background = ContextCompat.getDrawable(
                this,
                R.drawable.shape_theme_green_2)

            binding.tvOk.click {
                DialogUtils.showBaseDialog(this, "通知提示"
                    ,"是否将此次授权信息通知访客", "不通知", "通知",
                    object : ConfirmCallback {
                        override fun onConfirm() {
                            showLoading()

                            // The whole access_list is sent, including doors whose is_auth is 0.
                            val json = Gson().toJson( binding.vo!!.access_list)

                            // onConfirm passes 0 and onCancel passes 1; both submit the
                            // authorization, so the dialog only chooses the flag.
                            viewModel.authorize(visitorId, json, 0)
                        }

                        override fun onCancel() {
                            showLoading()

                            val json = Gson().toJson( binding.vo!!.access_list)
                            viewModel.authorize(visitorId, json, 1)
                        }
                    })
            }
        } else {
            binding.tvOk.background = ContextCompat.getDrawable(
                this,
                R.drawable.shape_theme_green6_2)
        }
    }

    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        // Every load-state change, including the initial 0, reloads the visitor info; the page
        // value is not passed on.
        viewModel.loadVisitorInfo(visitorId)
    }
}
