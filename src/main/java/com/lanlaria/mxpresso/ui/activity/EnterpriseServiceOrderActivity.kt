/*
 * Collects a contact name and phone for an enterprise service order and lets the user pick a
 * nearby space. The entity passed to launch is read back from the intent, and handleStatus asks
 * the view model for spaces near the stored coordinates. Two LiveData fields drive the screen:
 * spaceList chooses between content and failure states and feeds the picker dialog, while
 * locationSpace holds the chosen space and mirrors its name into the form. The confirm button
 * validates the fields and then shows a success dialog that closes the screen; a PaySuccess bus
 * event also closes it.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.BookingFormBinding
import com.lanlaria.mxpresso.entity.EnterpriseEntity
import com.lanlaria.mxpresso.ui.adapter.SpaceListAdapter
import com.lanlaria.mxpresso.viewmodel.EnterpriseServiceOrderViewModel
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ToastUtils
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.listener.OnBindViewListener
import com.timmy.tdialog.base.BindViewHolder
import com.sankuai.waimai.router.common.DefaultUriRequest
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//立即下单
class EnterpriseServiceOrderActivity : BaseMvvmEditActivity<EnterpriseServiceOrderViewModel, BookingFormBinding>() {

    /**
     * Filled from the intent extra in initContent; it is null if the screen was started without
     * that extra.
     */
    private var enterpriseEntity: EnterpriseEntity? = null

    companion object {
        fun launch(context: Context, entity: EnterpriseEntity) {
            val bundle = Bundle()
            // The key must match the one read in initContent, and the bundle travels as extras on
            // the router request for the /enterpriseServiceOrder path.
            bundle.putParcelable("enterprise_entity", entity)
            DefaultUriRequest(context, "/enterpriseServiceOrder").putExtras(bundle).start()
        }
    }

    override fun getViewModelClass(): Class<EnterpriseServiceOrderViewModel>? {
        return EnterpriseServiceOrderViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.mxpresso_enterprise_service_order_activity

    override fun isRefreshEnabled(): Boolean = false

    override fun initContent() {
        // Registered here and unregistered in onDestroy, so onMyRiceEvent receives bus events only
        // while the activity exists.
        EventBus.getDefault().register(this)

        setupScrollViewWithOffset(binding.scrollView, DensityUtils.dp2px(this, 64f))

        enterpriseEntity = intent.getParcelableExtra("enterprise_entity")

        // Triggers the first load of nearby spaces through the handleStatus override below.
        handleStatus(0)

        //标题
        binding.titleView.setTitle("立即下单")

        //确定按钮
        RxView.clicks(binding.btnOk).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    // throttleFirst drops any tap that arrives within 400 ms of an accepted tap.
                    // The checks run in order and stop at the first failure: empty name, empty
                    // phone, then a trimmed phone length other than 11. For example, " 1380013800
                    // " trims to 10 characters and is rejected.
                    if (TextUtils.isEmpty(binding.etName.text.toString())) {
                        ToastUtils.show(this, "对接人姓名不能为空")
                        return@subscribe
                    }
                    if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                        ToastUtils.show(this, "对接人电话不能为空")
                        return@subscribe
                    }
                    if (!TextUtils.isEmpty(binding.etPhone.text.toString())) {
                        if (binding.etPhone.text.toString().trim().length != 11) {
                            ToastUtils.show(this, "请输入正确的手机号码")
                            return@subscribe
                        }
                    }


                    // Reached only when all checks pass. Confirming the dialog finishes the
                    // activity, and cancelling leaves it open.
                    DialogUtils.showConfirmDialog(this, "下单成功", "星舍专属客服将在1个工作日内 与您联系，请保持手机通畅", "我知道了",
                            object : ConfirmCallback {
                                override fun onConfirm() {
                                    finish()
                                }

                                override fun onCancel() {

                                }
                            })
                }

        //选择空间
        RxView.clicks(binding.clSpace).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The dialog is rebuilt on each tap, so it reflects the latest spaceList and
                    // locationSpace values.
                    showSpaceDialog()
                }

        // Receives the selection posted from the picker dialog and writes its name into the form.
        viewModel.locationSpace.observe(this, Observer {
            it?.let {
                binding.tvSpace.text = it.name
            }
        })


        viewModel.spaceList.observe(this, Observer {
            it?.let {
                // An empty result is handled like a failed request. A non-empty one hands over to
                // the base class's onLoadMore.
                if (it.isEmpty()) {
                    showRequestFailed()
                } else {
                    onLoadMore()
                }
            }
        })

    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // Every call, not only the first, reloads nearby spaces using the coordinates held in
        // AppConfig. The status value itself goes only to the base class.
        viewModel.loadNearbySpaces(AppConfig.latitude, AppConfig.longitude)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            // A PaySuccess event closes this screen.
            EventMessage.EventType.PaySuccess -> {
                this.finish()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showSpaceDialog() {
        // Builds a dialog anchored to the bottom that spans the full screen width and 70% of its
        // height, with the background dimmed by 0.6.
        TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.mxpresso_space_select_dialog)
                .setScreenWidthAspect(this, 1f)
                .setScreenHeightAspect(this, 0.7f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(object : OnBindViewListener {
                    override fun bindView(holder: BindViewHolder) {
                        // The adapter receives the list and selection values as they are at the
                        // moment the dialog binds.
                        val adapter = SpaceListAdapter(viewModel.spaceList.value,
                                viewModel.locationSpace.value)
                        val recyclerView = holder.bindView.findViewById<View>(R.id.recyclerView) as RecyclerView

                        val layoutManager = LinearLayoutManager(this@EnterpriseServiceOrderActivity)
                        layoutManager.orientation = LinearLayoutManager.VERTICAL
                        recyclerView.setLayoutManager(layoutManager)

                        recyclerView.adapter = adapter

                        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                                val value = viewModel.locationSpace.value

                                // The selection is replaced only when one is already set. If
                                // locationSpace is null, the tap does nothing and the dialog stays
                                // open. postValue delivers the new space to the observer above
                                // asynchronously on the main thread.
                                value?.let {
                                    // position indexes the same list the adapter was built from,
                                    // provided spaceList has not changed since the dialog opened.
                                    val entity = viewModel.spaceList.value!![position]
                                    viewModel.locationSpace.postValue(entity)
                                    holder.dialog.dismiss()
                                }
                            }

                        })
                    }
                })
                .create()
                .show()
    }
}
