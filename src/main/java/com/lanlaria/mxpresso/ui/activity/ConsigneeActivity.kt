/*
 * Collects delivery or self-pickup details for an order described by the ConsigneeEntity passed in
 * the intent, then submits it. open() routes here with that entity, and initContent reads it and
 * pushes its store into the view model's LiveData, whose observers fill the two sub-forms. The tab
 * clicks set deliveryType. The OK click validates the form, builds a SubmitOrderEntity, serializes
 * it with Gson and calls viewModel.createOrder. The orderCreate observer then opens the order
 * detail screen or shows the server message. EventBus is registered in initContent and
 * unregistered in onDestroy, and a PaySuccess event closes the screen.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.ConsigneeFormBinding
import com.lanlaria.mxpresso.entity.ConsigneeEntity
import com.lanlaria.mxpresso.entity.DeliveryWayEnum
import com.lanlaria.mxpresso.entity.OrderCreateEntity
import com.lanlaria.mxpresso.entity.StoreEntity
import com.lanlaria.mxpresso.entity.SubmitOrderEntity
import com.lanlaria.mxpresso.entity.SubmitOrderGoodsEntity
import com.lanlaria.mxpresso.viewmodel.ConsigneeViewModel
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.KeyboardUtils
import com.lanlaria.utils.ToastUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsigneeActivity : BaseMvvmEditActivity<ConsigneeViewModel, ConsigneeFormBinding>() {
    // 0：外送，1：自己取
    private var deliveryType = 0
    /**
     * Assigned in initContent before handleStatus(0) runs, because handleStatus reads it;
     * accessing it earlier throws.
     */
    private lateinit var consigneeEntity: ConsigneeEntity
    private var roomNumber = ""
    /**
     * Prefilled from AppConfig.currentUser and overwritten only by a delivery-mode submit, so a
     * self-pickup order sends these values.
     */
    private var contactName = ""
    private var contactPhone = ""
    private var remark = ""

    override fun getViewModelClass(): Class<ConsigneeViewModel> {
        return ConsigneeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.mxpresso_consignee_activity
    }

    override fun initContent() {
        EventBus.getDefault().register(this)

        // The !! throws if the extra is missing; open() is the path that supplies it under this
        // key.
        consigneeEntity = intent.getParcelableExtra<ConsigneeEntity>("consigneeEntity")!!
        // When is_moon is true, the tools row, tips, divider and space row are hidden, and the
        // room field asks for a full address instead.
        val visibility = if (consigneeEntity.storeEntity.is_moon) View.GONE else View.VISIBLE
        mBinding.toolsLayout.visibility = visibility
        mBinding.tipsView.visibility = visibility
        mBinding.line1View.visibility = visibility
        mBinding.consigneeByOther?.let {
            it.clSpace.visibility = visibility
            it.etRoomNum.hint = if (consigneeEntity.storeEntity.is_moon) "请输入配送地址" else "请输入您所在的房间号，如MR/D、C10"
        }

        // Posts the store to both LiveData fields and calls onLoadMore.
        handleStatus(0)
        mBinding.titleView.setTitle("配送信息")
        setupScrollViewWithOffset(mBinding.scrollView, DensityUtils.dp2px(this, 64f))

        // Shows the delivery form first, since deliveryType starts at 0.
        updateDeliveryTab(deliveryType)
        observeViewModel()

        AppConfig.currentUser?.let {
            contactName = it.name ?: ""
            contactPhone = it.tel ?: ""
        }
        mBinding.consigneeByOther?.let {
            it.etName.setText(contactName)
            it.etPhone.setText(contactPhone)
        }

        // Sets the same store synchronously; the values posted by handleStatus carry the same
        // store, so either delivery binds identical text.
        consigneeEntity?.let { consigneeEntity ->
            viewModel.selectedStore.value = consigneeEntity?.storeEntity
            viewModel.defaultStore.value = consigneeEntity?.storeEntity
        }

        // throttleFirst keeps the first tap and drops any others within 400 ms, so taps at 0 and
        // 300 ms act once.
        RxView.clicks(mBinding.byOtherView).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe {
            updateDeliveryTab(0)
            KeyboardUtils.showSoftInput(mBinding.consigneeByOther?.etRoomNum)
        }

        RxView.clicks(mBinding.bySelfView).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe {
            updateDeliveryTab(1)
            KeyboardUtils.hideSoftInput(mBinding.consigneeByOther?.etRoomNum)
        }

        RxView.clicks(mBinding.okButton).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe {
            // Checks run in order: room or address, name, empty phone, phone length. The first
            // failure shows a toast, and return@subscribe abandons the submit.
            if (deliveryType == 0) {
                mBinding.consigneeByOther?.let {
                    if (TextUtils.isEmpty(it.etRoomNum.text.toString())) {
                        ToastUtils.show(this@ConsigneeActivity, (if (consigneeEntity.storeEntity.is_moon) "配送地址不能为空" else "房间号不能为空"))
                        return@subscribe
                    }
                    if (TextUtils.isEmpty(it.etName.text.toString())) {
                        ToastUtils.show(this@ConsigneeActivity, "联系人姓名不能为空")
                        return@subscribe
                    }
                    if (TextUtils.isEmpty(it.etPhone.text.toString())) {
                        ToastUtils.show(this@ConsigneeActivity, "联系人电话不能为空")
                        return@subscribe
                    }
                    // The trimmed phone must be exactly 11 characters, so a 10-digit entry
                    // surrounded by spaces is rejected.
                    if (!TextUtils.isEmpty(it.etPhone.text.toString()) && it.etPhone.text.toString().trim().length != 11) {
                        ToastUtils.show(this@ConsigneeActivity, "请输入正确的手机号码")
                        return@subscribe
                    }

                    // The values are stored untrimmed; only the length check trims.
                    roomNumber = it.etRoomNum.text.toString()
                    contactName = it.etName.text.toString()
                    contactPhone = it.etPhone.text.toString()
                }
            } else {
                // Self pickup clears the room, but the contact fields keep their earlier values.
                roomNumber = ""
            }

            remark = mBinding.remarkEdit.text.toString()

            val list = mutableListOf<SubmitOrderGoodsEntity>()
            // Each goods item becomes car_id plus buyQuantity; curAttr is only logged.
            consigneeEntity.goodsList.forEach { order ->
                com.elvishew.xlog.XLog.d(">>>>>goods_attr==" + order.curAttr)
                list.add(SubmitOrderGoodsEntity(order.car_id, order.buyQuantity))
            }
            // Tab 0 maps to DELIVERY, anything else to SELF. A null space_id or store id throws
            // here.
            val submitOrderEntity = SubmitOrderEntity((if (deliveryType == 0) DeliveryWayEnum.DELIVERY else DeliveryWayEnum.SELF).status,
                    consigneeEntity.storeEntity.space_id!!,
                    consigneeEntity.storeEntity.id!!,
                    roomNumber, contactName, contactPhone, remark, list)
            val toJson = Gson().toJson(submitOrderEntity)
            com.elvishew.xlog.XLog.d(">>>>>submitOrderEntity==" + toJson)
            // The view model receives the JSON string, not the entity.
            viewModel.createOrder(toJson)
        }
    }

    private fun observeViewModel() {
        viewModel.selectedStore.observe(this, Observer<StoreEntity?> { t -> bindByOther(t) })
        viewModel.defaultStore.observe(this, Observer<StoreEntity> { t -> bindBySelf(t) })
        viewModel.orderCreate.observe(this, Observer { t -> handleOrderCreated(t) })
    }

    /**
     * Sets deliveryType, which the OK handler and bindFocusListeners read. It then swaps the
     * highlight colors, shows one included form, hides the other and changes the tip text.
     */
    private fun updateDeliveryTab(type: Int) {
        deliveryType = type
        if (type == 0) {
            // 外送
            mBinding.byOtherView.setBackgroundColor(ContextCompat.getColor(this, R.color.dialog_bg_select))
            mBinding.byOtherView.setTextColor(ContextCompat.getColor(this, R.color.theme_gold))
            mBinding.bySelfView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_black))
            mBinding.bySelfView.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            mBinding.consigneeByOther!!.root.visibility = View.VISIBLE
            mBinding.consigneeBySelf!!.root.visibility = View.GONE
            mBinding.tipsView.text = "立即配送"
        } else {
            // 自取
            mBinding.byOtherView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_black))
            mBinding.byOtherView.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            mBinding.bySelfView.setBackgroundColor(ContextCompat.getColor(this, R.color.dialog_bg_select))
            mBinding.bySelfView.setTextColor(ContextCompat.getColor(this, R.color.theme_gold))
            mBinding.consigneeByOther!!.root.visibility = View.GONE
            mBinding.consigneeBySelf!!.root.visibility = View.VISIBLE
            mBinding.tipsView.text = "制作时间约10分钟"
        }
    }

    /**
     * A null store leaves the space text unchanged.
     */
    private fun bindByOther(storeEntity: StoreEntity?) {
        storeEntity?.let {
            mBinding.consigneeByOther!!.tvSpace.text = it.space_name
        }
    }

    /**
     * Fills both the space name and the address of the pickup form; a null store changes nothing.
     */
    private fun bindBySelf(storeEntity: StoreEntity?) {
        storeEntity?.let {
            mBinding.consigneeBySelf!!.tvSpace.text = it.space_name
            mBinding.consigneeBySelf!!.tvAddress.text = it.address
        }
    }

    /**
     * A null response is ignored. On success this screen stays open, and it closes only when the
     * PaySuccess event arrives.
     */
    private fun handleOrderCreated(entity: BaseEntity<OrderCreateEntity>?) {
        entity?.let {
            if (it.isSuccess(this)) {
                // A missing order_code is passed on as an empty string.
                CoffeeOrderDetailActivity.open(this, entity.data.order_code ?: "")
            } else {
                ToastUtils.show(this@ConsigneeActivity, entity.message)
            }
        }
    }

    /**
     * After the base handling, re-posts the intent's store to both LiveData fields and triggers
     * onLoadMore; called from initContent with 0.
     */
    override fun handleStatus(code: Int) {
        super.handleStatus(code)
        viewModel.defaultStore.postValue(consigneeEntity.storeEntity)
        viewModel.selectedStore.postValue(consigneeEntity.storeEntity)
        onLoadMore()
    }

    /**
     * Holds the pending keyboard timer; readable outside the class, settable only inside it.
     */
    var disposable: Disposable? = null
        private set

    /**
     * 延迟弹出房间号输入框的软键盘
     */
    private fun bindFocusListeners() {
        // Runs on every resume, but only in delivery mode. It waits 500 ms on the main thread
        // before showing the keyboard, then disposes its own subscription.
        if (deliveryType == 0) {
            disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        KeyboardUtils.showSoftInput(mBinding.consigneeByOther?.etRoomNum)
                        disposable?.dispose()
                    }
        }
    }

    /**
     * Delivered on the main thread; event types other than PaySuccess are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.PaySuccess) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        bindFocusListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initContent.
        EventBus.getDefault().unregister(this)
    }

    override fun isRefreshEnabled(): Boolean {
        // Turns off the base class refresh for this form.
        return false
    }

    companion object launcher {
        /**
         * Routes to "/consignee" with the entity stored under the key that initContent reads.
         */
        fun open(context: Context, consigneeEntity: ConsigneeEntity) {
            DefaultUriRequest(context, "/consignee")
                    .putExtra("consigneeEntity", consigneeEntity)
                    .start()
        }
    }
}
