/*
 * Lists the payment options and creates an order for the chosen one. initData registers on
 * EventBus, requests the items through onLoadStateChanged(0) and observes two LiveData streams.
 * The pay-items stream is shown as a header entity followed by the options. The order-creation
 * stream opens MTOrderDetailActivity with show_pay true, so payment starts right away. btnGo
 * creates an order with payType only when the agreement box is checked, and an UpdateMTPaySuccess
 * event closes the screen.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.support.v4.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.AgreementPageBinding
import com.lanlaria.mixpacetime.entity.MTCreateOrderEntity
import com.lanlaria.mixpacetime.entity.MTPayItemEntity
import com.lanlaria.mixpacetime.entity.MTPayItemEntityVO
import com.lanlaria.mixpacetime.itemviewbinder.PayHeadViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.PayItemViewBinder
import com.lanlaria.mixpacetime.viewmodel.MTPayViewModel
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTPayActivity : BaseMvvmMultiTypeListActivity<MTPayViewModel, AgreementPageBinding>() {

    companion object

    /**
     * 付费选项观察
     */
    private class MTPayItemObserver(private val activity: MTPayActivity):Observer<BaseEntity<MTPayItemEntityVO>?>{
        override fun onChanged(t: BaseEntity<MTPayItemEntityVO>?) {
            if(t!=null){
                if(t.isSuccess(activity)){
                    // The header is the whole MTPayItemEntityVO, shown by PayHeadViewBinder,
                    // followed by each MTPayItemEntity. The agreement link is bound to
                    // agreement_url again on every successful result.
                    val items = ArrayList<Any>()
                    items.add(t.data)
                    activity.binding.tvAgree.click {
                        MTProtocolActivity.startProtocol(activity, t.data.agreement_url)
                    }

                    items.addAll(t.data.list)
                    // position becomes the last index: with 3 options the list holds 4 items, so
                    // position is 3 and the view scrolls to the final option.
                    activity.position = items.size - 1
                    activity.showData(items)
                    activity.recyclerView.scrollToPosition(activity.position)
                }else activity.showRequestFailed()
            }
        }
    }

    override fun getViewModelClass(): Class<MTPayViewModel> = MTPayViewModel::class.java
    override fun getLayoutId(): Int = R.layout.lanlaria_time_pay_activity

    override fun getTopPadding(): Float = 1F

    override fun isRefreshEnabled(): Boolean
        = false

    /**
     * payType is the value sent to createOrder; position is the adapter index scrolled to after
     * the items load.
     */
    var payType = 0
    var position =1

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.titleView.setTitle("知时付费")
        onLoadStateChanged(0)
        adapter.register(MTPayItemEntity::class.java, PayItemViewBinder(this))
        adapter.register(MTPayItemEntityVO::class.java, PayHeadViewBinder())

        viewModel.payItemsLiveData.observe(this, MTPayItemObserver(this))


        viewModel.createOrderLiveData.observe(this,object : Observer<BaseEntity<MTCreateOrderEntity>?>{
            override fun onChanged(t: BaseEntity<MTCreateOrderEntity>?) {
                if(t!=null){
                    // Loading is dismissed on any non-null result, because btnGo showed it before
                    // createOrder. A failed creation stops here without navigating.
                    dismissLoading()
                    if(t.isSuccess(this@MTPayActivity)){
                       MTOrderDetailActivity.startOrderDetail(this@MTPayActivity,t.data.order_code,true)
                    }
                }
            }

        })

        // The button color follows the checkbox, theme_gold when checked and text_gray otherwise.
        // The click handler checks isChecked itself, so the color alone never blocks ordering.
        RxCompoundButton.checkedChanges(binding.ckAgree).subscribe {
            val color = ContextCompat.getColor(this, if (it) R.color.theme_gold else R.color.text_gray)
            binding.btnGo.setBackgroundColor(color )
        }
        binding.btnGo.click {
            if (binding.ckAgree.isChecked) {
                showLoading()
                viewModel.createOrder(payType)
            }else ToastUtils.show("请同意知识会员服务协议")
        }
        // The label reads 续费 (renew) for current VIP users and 立即开通 (activate now) for everyone
        // else.
        binding.btnGo.text = if(AppConfig.isVip()) "续费" else "立即开通"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.UpdateMTPaySuccess) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadStateChanged(status: Int) {
        super.onLoadStateChanged(status)
        // Whatever the state, the same item list is requested again.
        viewModel.loadPayItems()
    }
}
