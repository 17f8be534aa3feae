/*
 * Shows the print jobs linked to a QR code parameter and turns the jobs the user selects into an
 * order to pay for. Loading runs in two phases: while firstLoad is true, onLoadStateChanged calls
 * printByQrCode, and after that call succeeds it pages through loadPrintList instead. The selected
 * jobs are kept in the view model's printCarListLiveData. Its observer rebuilds the bottom bar,
 * canPrint and the select-all title on each change. The buy button joins the selected job ids into
 * one order request, and PrintOrderObserver answers with a pay dialog. A PaySuccess event from
 * EventBus reloads the list.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.elvishew.xlog.XLog
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.common.PayWhereStatus
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.ShoppingCartBinding
import com.lanlaria.mxpresso.entity.CreateBrocadeOrder
import com.lanlaria.mxpresso.entity.PrintEntity
import com.lanlaria.mxpresso.itemviewbinder.PrintViewBinder
import com.lanlaria.mxpresso.viewmodel.PrintListViewModel
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PrintListActivity : BaseMvvmMultiTypeListActivity<PrintListViewModel, ShoppingCartBinding>() {

    /**
     * Read once in initData, with an empty string when the extra is absent, and sent with every
     * request.
     */
    private lateinit var qr_code_param: String
    /**
     * Set only by the selection observer; while false, buy-button clicks do nothing.
     */
    private var canPrint = false
    /**
     * Flipped by the title button, and also forced by the selection observer when the selection
     * becomes full or empty.
     */
    private var allSelected = false
    private var jobList: List<PrintEntity>? = null
    /**
     * Cleared only when printByQrCode succeeds; from then on onLoadStateChanged loads the paged
     * list.
     */
    private var firstLoad = true

    companion object launcher {
        /**
         * Routes to "/printList" and passes the QR parameter that initData reads back.
         */
        fun start(context: Context, qr_code_param: String) {
            DefaultUriRequest(context, "/printList")
                    .putExtra("qr_code_param", qr_code_param)
                    .start()
        }
    }

    override fun getViewModelClass(): Class<PrintListViewModel> = PrintListViewModel::class.java

    override fun getLayoutId(): Int = R.layout.mxpresso_print_list_activity

    override fun initData() {

        //注册eventBus
        EventBus.getDefault().register(this)

        // 获取下单用的二维码ID
        qr_code_param = intent.getStringExtra("qr_code_param") ?: ""

        // firstLoad is still true here, so this first load sends printByQrCode.
        onLoadStateChanged(0)

        // table头部数据初始化
        binding.titleView.setTitle("云打印")
        binding.titleView.setTitleMode(2)
        binding.titleView.setRightTextAndListener("全选", View.OnClickListener {
            allSelected = !allSelected
            binding.titleView.setRightText(if (allSelected) "清空" else "全选")
            if (allSelected) {
                jobList?.let { jobList ->
                    viewModel.printCarListLiveData.value?.clear()
                    jobList.forEach {
                        it.select = true
                        viewModel.printCarListLiveData.value?.add(it)
                    }
                }
            } else {
                jobList?.let { jobList ->
                    jobList.forEach {
                        it.select = false
                    }
                }
                viewModel.printCarListLiveData.value?.clear()
            }
            // Changing the list in place does not notify observers, so it is re-posted to refresh
            // the bottom bar, and the adapter is redrawn for the changed select flags.
            adapter.notifyDataSetChanged()
            viewModel.printCarListLiveData.postValue(viewModel.printCarListLiveData.value)
        })

        adapter.register(PrintEntity::class.java, PrintViewBinder(viewModel))

        viewModel.printResultLiveData.observe(this, Observer {
            it?.let {
                // 解析打印结果
                if (it.isSuccess(this)) {
                    firstLoad = false
                    onLoadStateChanged(0)
                } else {
                    // A failed print-by-QR result closes the screen.
                    finish()
                }
            }
        })

        // 已选文件变化时刷新底部栏
        viewModel.printCarListLiveData.observe(this, Observer { list ->
            list?.let {
                if (it.isNotEmpty()) {
                    val totalCost = BigDecimal(viewModel.calculateTotalCost())
                    val rate = BigDecimal(AppConfig.currentUser.rice_rate)
                    // toInt drops any fraction of the grain total.
                    binding.carText.text = String.format("已选：%s米粒", totalCost.toInt())
                    // divide keeps totalCost's scale. With a scale of 0, a cost of 250 at a rate
                    // of 100 gives 2, because 2.5 rounds half-even to 2.
                    binding.totalMoneyText.text = String.format("人民币%s元", totalCost.divide(rate, RoundingMode.HALF_EVEN))
                    binding.goBuyText.text = String.format("打印：%s份", list.size)
                    binding.goBuyText.setTextColor(resources.getColor(R.color.theme_black))
                    binding.goBuyText.setBackgroundColor(resources.getColor(R.color.theme_gold))
                    canPrint = true

                    val size = list.size
                    jobList?.let {
                        // When every loaded job is selected, the title button switches to clear
                        // mode to match.
                        if (size == it.size) {
                            allSelected = true
                            binding.titleView.setRightText("清空")
                        }
                    }
                } else {
                    binding.carText.text = String.format("已选：%s米粒", 0)
                    binding.totalMoneyText.text = String.format("人民币%s元", 0)
                    binding.goBuyText.text = String.format("打印")
                    binding.goBuyText.setTextColor(resources.getColor(R.color.text_gray))
                    binding.goBuyText.setBackgroundColor(resources.getColor(R.color.theme_black_gray))
                    canPrint = false

                    // 将全选状态也重置下
                    allSelected = false
                    binding.titleView.setRightText("全选")
                }
            }
        })

        // 获取打印列表结果
        viewModel.printListLiveData.observe(this, Observer {
            it?.let {
                if (it.isSuccess(this)) {
                    // The server marks more pages with has_more == 1.
                    hasMore = it.data.has_more == 1
                    // If job_list is null, list stays empty, so showData gets no rows and jobList
                    // is left as it was.
                    var list: List<PrintEntity> = ArrayList()
                    val jobListEntity = it.data.job_list
                    if (jobListEntity != null) {
                        list = jobListEntity.list
                        // All jobs shown so far, which select-all and clear act on.
                        jobList = if (page == 1) list else jobList.orEmpty() + list
                    }
                    showData(list)
                    if (list.isEmpty()) {
                        // Visibility follows only the page just received, so an empty later page
                        // also hides the layout.
                        binding.includeLayout.setVisibility(View.GONE)
                    } else {
                        binding.includeLayout.setVisibility(View.VISIBLE)
                    }
                } else {
                    showRequestFailed()
                }
            }
        })

        // 生成打印订单
        viewModel.createOrderLiveData.observe(this, PrintOrderObserver())

        // 去购买按钮, 点击事件
        RxView.clicks(binding.goBuyText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(Consumer<Any> {
                    // Clicks are throttled to the first one in each 500 ms, and ignored while
                    // nothing is selected.
                    if (!canPrint) return@Consumer
                    // The loading shown here is dismissed in PrintOrderObserver.onChanged.
                    showLoading()
                    // canPrint is true only after the observer saw a non-empty list, so the value
                    // is set here.
                    val carList = viewModel.printCarListLiveData.value!!
                    var jobIds = ""
                    if (carList.isNotEmpty()) {
                        carList.forEach {
                            jobIds += it.job_id + ","
                        }
                        XLog.d(">>>>>>jobIds = $jobIds")
                        // Drops the trailing comma: ids a and b build "a,b," and send "a,b". With
                        // no selection, the string stays empty.
                        jobIds = jobIds.substring(0, jobIds.length - 1)
                        XLog.d(">>>>>>jobIds = $jobIds")
                    }
                    viewModel.createBrocadeOrder(jobIds, qr_code_param)
                })
    }

    /** 打开支付中心 */
    private fun openPayCenter(orderCode: String) {
        // The pay-where status is set before the pay center opens.
        AppConfig.setPayWhereStatus(PayWhereStatus.PRINT)
        DefaultUriRequest(this, "/payCenter")
                .putExtra("order_code", orderCode)
                .putExtra("order_type", OrderTypeEnum.PRINT.type)
                .start()
    }

    /** 支付成功后刷新列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.PaySuccess -> {
                // Only PaySuccess triggers a reload; every other event type is ignored.
                onLoadStateChanged(0)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData, so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this)
    }

    override fun getTopPadding(): Float = 1f

    /**
     * Runs the base class's handling first, then chooses the request by firstLoad.
     */
    override fun onLoadStateChanged(loadState: Int) {
        super.onLoadStateChanged(loadState)
        if (firstLoad) {
            viewModel.printByQrCode(qr_code_param)
        } else {
            if (page == 1) {
                // A fresh page 1 empties the selection. Through the observer, this zeroes the
                // bottom bar and resets the title to 全选.
                viewModel.printCarListLiveData.value = ArrayList<PrintEntity>()
            }
            viewModel.loadPrintList(page, qr_code_param)
        }
    }

    private inner class PrintOrderObserver : Observer<BaseEntity<CreateBrocadeOrder>> {
        override fun onChanged(brocadeOrderEntityBaseEntity: BaseEntity<CreateBrocadeOrder>?) {
            // Loading is dismissed for every result, including null or failed ones.
            dismissLoading()
            if (brocadeOrderEntityBaseEntity != null && brocadeOrderEntityBaseEntity.isSuccess(this@PrintListActivity)) {
                // With an empty order_code, no dialog appears and the list is not reloaded.
                if (!TextUtils.isEmpty(brocadeOrderEntityBaseEntity.data.order_code)) {
                    // 跳转到支付中心
                    DialogUtils.showBlackGoldDialogNotCancelable(this@PrintListActivity, "打印提示",
                            "文件正在打印中，别忘了支付打印费用。", "稍后", "去支付",
                            object : ConfirmCallback {
                                override fun onConfirm() {
                                    // Both dialog buttons reload the list; confirming then also
                                    // opens the pay center with the order code.
                                    onLoadStateChanged(0)
                                    openPayCenter(brocadeOrderEntityBaseEntity.data.order_code)
                                }

                                override fun onCancel() {
                                    onLoadStateChanged(0)
                                }
                            })
                }
            }
        }
    }
}
