/*
 * Collects express tracking numbers into an in-memory list shown in a RecyclerView, lets the user
 * pick a pickup space, and submits the comma-joined numbers with that space's id and a remark.
 * Numbers arrive from the keyboard's Done action, the add button shown while the keyboard is up,
 * or a barcode scan, and all of them go through appendExpressNumber. The view model's LiveData
 * drive the screen: locationSpace fills the space field, spaceList triggers onLoadMore, and
 * expressResult clears the list and opens the record list on success. EventBus registration in
 * initContent is paired with unregistration in onDestroy.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.elvishew.xlog.XLog
import com.google.zxing.integration.android.IntentIntegrator
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.QRCode
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.SpaceOrderBinding
import com.lanlaria.mxpresso.ui.adapter.ExpressListAdapter
import com.lanlaria.mxpresso.ui.adapter.SpaceListAdapter
import com.lanlaria.mxpresso.viewmodel.ExpressViewModel
import com.lanlaria.router.service.IScanService
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.ToastUtils
import com.sankuai.waimai.router.Router
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class ExpressActivity : BaseMvvmEditActivity<ExpressViewModel, SpaceOrderBinding>() {
    /**
     * Filled from AppConfig.currentUser in initContent; stays empty when there is no user or the
     * field is null.
     */
    private var name = ""
    private var tel = ""
    override fun getViewModelClass(): Class<ExpressViewModel> {
        return ExpressViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.mxpresso_express_activity
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun initContent() {
        EventBus.getDefault().register(this)
        // Goes through the overridden handleStatus, which also starts loading nearby spaces.
        handleStatus(0)
        binding.title.setTitle("快递领取")
        setupScrollViewWithOffset(binding.scrollView, DensityUtils.dp2px(this, 65f))
        bindFocusListeners()
        binding.title.setTitleMode(3)
        binding.title.setRightBtnIconAndListener(R.drawable.icon_express_list) {
            ExpressListActivity.open(this)
        }
        binding.title.setRightBtnSize(50, 50)
        //数据初始化
        AppConfig.currentUser?.let {
            name = it.name ?: ""
            tel = it.tel ?: ""
        }
        // Removal edits expressNumbers in place, so the adapter must be told with
        // notifyDataSetChanged, and the list title is hidden once the last number is gone.
        adapter = ExpressListAdapter(expressNumbers, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                expressNumbers.removeAt(position)
                updateListTitleVisibility()
                adapter.notifyDataSetChanged()
            }

        })


        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        // Only IME_ACTION_DONE is handled; other actions return false so default handling
        // continues, and empty input is consumed without adding anything.
        binding.etNo.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            } else {
                val expressNo = binding.etNo.text.toString()
                if (TextUtils.isEmpty(expressNo)) {
                    return@setOnEditorActionListener true
                }
                appendExpressNumber(expressNo.trim())
                binding.etNo.setText("")
                return@setOnEditorActionListener true
            }
        }
        // This button is visible only while the keyboard is shown; throttleFirst drops repeat taps
        // within 400 ms.
        RxView.clicks(binding.tvBottomGone)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    val expressNo = binding.etNo.text.toString()
                    if (TextUtils.isEmpty(expressNo)) {
                        return@subscribe
                    }
                    appendExpressNumber(expressNo.trim())
                    binding.etNo.setText("")
                }
        RxView.clicks(binding.ivScan)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The scan result comes back through onActivityResult with QRCode.EXPRESS.code
                    // as the request code.
                    val iScanService = Router.getService(IScanService::class.java, "IScanService")
                    iScanService.openScan(this, null, QRCode.EXPRESS.code)
                }
        RxView.clicks(binding.etSpace)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    showSpaceDialog()
                }
        RxView.clicks(binding.btnOk)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The pending text is added to a copy, so expressNumbers itself is unchanged;
                    // e.g. list [A, B] with "C" still typed submits "A,B,C". This text is neither
                    // trimmed nor checked for duplicates.
                    val arrayList = ArrayList(expressNumbers)
                    val expressNo = binding.etNo.text.toString()
                    if (!TextUtils.isEmpty(expressNo)) {
                        arrayList.add(expressNo)
                    }


                    val numbers = buildNumberString(arrayList)
                    if (TextUtils.isEmpty(numbers)) {
                        ToastUtils.show(this, "快递单号不能为空")
                        return@subscribe
                    }
                    remark = binding.etFw.text.toString()
                    showLoading()
                    // The space id is read with !!, so this relies on locationSpace already
                    // holding a value before the button is pressed.
                    viewModel.submitExpress(numbers, viewModel.locationSpace.value!!.id, remark)


                }
        // Tracks whether the number field has focus, which onKeyboardShown uses to decide whether
        // the add button appears.
        binding.etNo.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            bottomVisible = b
        }
    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // Every status change reloads nearby spaces using the coordinates stored in AppConfig.
        viewModel.loadNearbySpaces(AppConfig.latitude, AppConfig.longitude)
    }

    private fun bindFocusListeners() {
        // Keeps the space field in step with the selected space, including selections made in the
        // dialog via postValue.
        viewModel.locationSpace.observe(this, Observer {
            if (it != null) {
                binding.etSpace.text = it.name
            }


        })

        viewModel.spaceList.observe(this, Observer {
            if (it != null) {
                onLoadMore()
            }
        })

        // Loading is dismissed for every non-null result; the list, input and title are reset only
        // on success, before opening the record list.
        viewModel.expressResult.observe(this, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this)) {
                    binding.tvListTitle.visibility = View.GONE
                    binding.etNo.setText("")
                    expressNumbers.clear()
                    adapter.notifyDataSetChanged()
                    ExpressListActivity.open(this)
                }
            }
        })
    }

    private var bottomVisible = true
    /**
     * While the keyboard is up, the bottom bar is swapped for the add button, but only if the
     * number field has focus.
     */
    override fun onKeyboardShown() {
        binding.clBottom.visibility = View.GONE
        binding.tvBottomGone.visibility = if (bottomVisible) View.VISIBLE else View.GONE
    }

    override fun onKeyboardHidden() {
        binding.tvBottomGone.visibility = View.GONE
        binding.clBottom.visibility = View.VISIBLE
    }


    /**
     * Assigned in initContent; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ExpressListAdapter
    private var remark = ""

    /**
     * Shared by reference with ExpressListAdapter, so every change must be followed by a notify
     * call.
     */
    private val expressNumbers = mutableListOf<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns early when parsing yields null or empty contents, as when a scan is cancelled.
        val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)

        if (scanResult == null || TextUtils.isEmpty(scanResult?.contents)) {
            return
        }
        val originUrl = scanResult?.contents
        when (requestCode) {
            QRCode.EXPRESS.code -> {
                XLog.d("originUrl:" + originUrl)
                // Contents starting with "http" are treated as a URL code rather than a parcel
                // barcode and rejected with a prompt.
                if (originUrl!!.startsWith("http")) {
                    ToastUtils.show("请扫描快递单号上的条形码")
                } else {
                    appendExpressNumber(originUrl)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 追加快递单号到列表
     */
    private fun appendExpressNumber(expressNo: String) {
        // Deduplicates by exact string match; the title visibility is refreshed even when a
        // duplicate is ignored.
        if (!expressNumbers.contains(expressNo)) {
            expressNumbers.add(expressNo)
            adapter.notifyDataSetChanged()
        }
        updateListTitleVisibility()
    }

    private fun updateListTitleVisibility() {
        binding.tvListTitle.visibility = if (expressNumbers.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Joins with commas and strips the trailing one: ["A", "B"] builds "A,B," and returns "A,B";
     * an empty list returns "", which the submit handler rejects.
     */
    private fun buildNumberString(list: List<String>): String {
        var numbers = ""
        list.forEach {
            numbers += "$it,"
        }
        if (numbers.isNotEmpty()) {
            //去除最后的逗号
            numbers = numbers.substring(0, numbers.length - 1)
        }
        XLog.d(">>>>>" + numbers)
        return numbers
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 显示空间选择列表
     */
    private fun showSpaceDialog() {
        // Bottom-anchored dialog at full screen width and 70% of screen height, with the
        // background dimmed to 0.6.
        val builder = TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.mxpresso_space_select_dialog);
        builder.setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.7f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(object : OnBindViewListener {
                    override fun bindView(holder: BindViewHolder) {
                        // The adapter receives the current space list and selection as they are
                        // when the dialog binds.
                        val spaceListAdapter = SpaceListAdapter(viewModel.spaceList.value, viewModel.locationSpace.value)
                        val recyclerView = holder.bindView.findViewById<View>(R.id.recyclerView) as RecyclerView
                        val linearLayoutManager = LinearLayoutManager(this@ExpressActivity)
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        recyclerView.layoutManager = linearLayoutManager
                        recyclerView.adapter = spaceListAdapter
                        // The position indexes viewModel.spaceList; a choice is applied only if a
                        // space is already selected, and postValue delivers it asynchronously to
                        // the locationSpace observer.
                        spaceListAdapter.setOnItemClickListener { adapter, view, position ->
                            //选中对应position的选项
                            if (viewModel.locationSpace.value != null) {
                                val spaceList = viewModel.spaceList.value
                                viewModel.locationSpace.postValue(spaceList!![position])
                                holder.dialog.dismiss()
                            }
                        }
                    }
                }).create()
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
    }
}
