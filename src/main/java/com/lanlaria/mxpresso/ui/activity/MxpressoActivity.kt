/*
 * Shows a store's goods list with a cart, picking the store either by asking the view model for
 * the store of a space or by using a storeId passed in the intent. initData reads the extras and
 * starts loading through onLoadStateChanged, then attaches observers. A StoreEntity posted to
 * curSpaceLiveData with request set leads to the goods list being loaded and the cart cleared.
 * goodsListLiveData then builds the rows, putting the store header first on page one. Cart
 * contents and totals live in the view model, and cartGoodsLiveData keeps the bottom bar and the
 * open cart dialog in step with them.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.CartBinding
import com.lanlaria.mxpresso.entity.ConsigneeEntity
import com.lanlaria.mxpresso.entity.Goods
import com.lanlaria.mxpresso.entity.StoreEntity
import com.lanlaria.mxpresso.itemviewbinder.EmptyStoreViewBinder
import com.lanlaria.mxpresso.itemviewbinder.EmptyViewItemBinder
import com.lanlaria.mxpresso.itemviewbinder.GoodsItemViewBinder
import com.lanlaria.mxpresso.itemviewbinder.SpaceSelectViewBinder
import com.lanlaria.mxpresso.ui.adapter.CarGoodsItemListAdapter
import com.lanlaria.mxpresso.viewmodel.MxpressoViewModel
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.timmy.tdialog.TDialog
import java.util.concurrent.TimeUnit
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A list screen whose rows are goods, a store header and empty-state messages, each drawn by the
 * binder registered for its type in initData.
 */
class MxpressoActivity :
    BaseMvvmMultiTypeListActivity<MxpressoViewModel, CartBinding>() {

    companion object Launcher {
        /**
         * Only spaceId is passed here, so screens started this way keep loadBySpace true and look
         * up the store for that space.
         */
        fun start(context: Context, spaceId: String) {
            DefaultUriRequest(context, "/mxpresso").putExtra("spaceId", spaceId).start()
        }
    }

    /**
     * Null until the cart is first opened; the cart observer dismisses it when the bought quantity
     * drops to zero.
     */
    private var carDialog: TDialog? = null
    var hasMore2 = false
    private var spaceId: String? = null
    private var storeId: String? = null
    //为false时直接按传入的storeId加载，不再请求空间店铺
    var loadBySpace = true
        private set

    /**
     * Created in initData; the title's location text calls it to open the store picker.
     */
    private lateinit var spaceSelectViewBinder: SpaceSelectViewBinder

    override fun getViewModelClass(): Class<MxpressoViewModel> = MxpressoViewModel::class.java

    override fun getLayoutId(): Int = R.layout.mxpresso_goods_list_activity

    override fun createViewBinder(): ItemViewBinder<*, *> = EmptyStoreViewBinder()

    override fun createEmptyEntity(): EmptyEntity {
        return EmptyEntity("这家店什么都没有 目前只支持同空间配送哦", R.drawable.integral_empty)
    }

    /**
     * loadBySpace must be set before onLoadStateChanged(1), because that call branches on it to
     * choose how the store is found.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        spaceId = intent.getStringExtra("spaceId")
        storeId = intent.getStringExtra("storeId")
        if (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(spaceId)) {
            loadBySpace = false
        }
        // Loading starts before the observers below are attached; LiveData hands its latest value
        // to an observer once it becomes active, so results posted meanwhile still arrive.
        onLoadStateChanged(1)

        if (TextUtils.isEmpty(storeId)) {
            binding.title.setTitleMode(2)
            binding.title.setTitle("MXPRESSO")
        } else {
            binding.title.setTitle("好物优选")
        }

        // A String item is drawn as an empty-message row, which the goods observer uses when the
        // store has no goods.
        adapter.register(Goods::class.java, GoodsItemViewBinder(this, viewModel))
        spaceSelectViewBinder = SpaceSelectViewBinder(this, viewModel)
        adapter.register(StoreEntity::class.java, spaceSelectViewBinder)
        adapter.register(String::class.java, EmptyViewItemBinder())

        viewModel.cartGoodsLiveData.observe(this, Observer {
            if (it != null) {
                // When totalBuyQuantity falls to 0, for example after the last item is removed in
                // the cart dialog, the bar is hidden and the dialog closed.
                if (viewModel.totalBuyQuantity > 0) {
                    binding.clInclude.visibility = View.VISIBLE
                } else {
                    //隐藏的时候  如果购物车弹窗正在显示  那么先关掉购物车弹窗
                    if (null != carDialog && !carDialog!!.isHidden) {
                        carDialog!!.dismiss()
                    }
                    binding.clInclude.visibility = View.GONE
                }
                binding.tvCar.text = String.format("购物车：%s", viewModel.totalBuyQuantity)
            }

        })
        viewModel.updateGoodsLiveData.observe(this, Observer {
            if (it != null) {
                // The row is found by the goods itself: the list binder posts its adapter position
                // less one and the cart posts an index into goodsList, so no one offset fits both.
                val row = items.indexOfFirst { entry -> entry === it.goods }
                if (row >= 0) adapter.notifyItemChanged(row)
            }
        })

        // This observer only warns about a closed store or a failed request; it does not load
        // goods itself.
        viewModel.spaceStoreLiveData.observe(this, Observer {
            if (it != null) {
                if (it.isSuccess(this)) {
                    if (it.data?.is_has_store == 1) {
                        if (it.data.is_opening == 0) {
                            showClosedDialog(it.data.is_opening_message)
                        }
                    }
                } else {
                    showRequestFailed()
                }
            }
        })
        viewModel.curSpaceLiveData.observe(this, Observer {
            if (it != null) {
                // With request set the entity names a real store for this space, so its goods are
                // loaded from the current page.
                if (it.request) {
                    if (hasMore2) {
                        showLoading()
                    }
                    spaceId = it.space_id
                    storeId = it.id
                    viewModel.loadGoodsList(storeId, page)
                    // Switching stores drops quantities chosen in the previous store.
                    clearCart()
                    if (it.is_opening == 0) {
                        showClosedDialog(it.is_opening_message)
                    }
                } else {
                    // When the store does not deliver to this space, its id takes the spaceId and
                    // only a header plus an empty notice is shown, with paging stopped.
                    it.id = spaceId
                    storeId = it.id
                    val list = arrayListOf<Any>()
                    list.add(it)
                    list.add(EmptyEntity("这家店\n不支持配送到该空间哦", R.drawable.integral_empty))
                    hasMore = false
                    showData(list)
                }
                // The store name in the title is tappable and reopens the store picker.
                binding.title.setRightDrawableText(it.name, R.drawable.location_icon, 20, 20) {
                    spaceSelectViewBinder.showStoreDialog()
                }
            }
        })

        viewModel.goodsListLiveData.observe(this, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this)) {
                    hasMore = it.data.has_more == 1
                    val list = arrayListOf<Any>()

                    // For example, a first page of 10 goods in space mode gives 11 rows, the
                    // header followed by the goods; a store chosen by id gets no header.
                    if (page == 1 && loadBySpace) {
                        list.add(viewModel.curSpaceLiveData.value!!)
                    }
                    list.addAll(it.data.list)

                    // goodsList holds every loaded goods item across pages: replaced on page one,
                    // extended on later pages.
                    if (page == 1) {
                        viewModel.goodsList = it.data.list.toMutableList()
                    } else {
                        viewModel.goodsList.addAll(it.data.list)
                    }
                    if (viewModel.goodsList?.isEmpty() == true) {
                        // Matched by the String binder registered in initData, so this row shows
                        // as an empty message.
                        list.add("这家店什么都没有 目前只支持同空间配送哦")
                    }
                    showData(list)
                } else {
                    showRequestFailed()
                }
            }
        })
        // throttleFirst keeps only the first click in each 400 ms window, so a double tap opens
        // one dialog.
        RxView.clicks(binding.clCar)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe {
                    //没数据不显示
                    if (viewModel.cartGoods.isNotEmpty()) showCarDialog()
                }
        RxView.clicks(binding.tvGoBuy)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe {
                    val list = viewModel.cartGoods
                    // The order screen receives the current cart list together with the current
                    // store entity.
                    val data = ConsigneeEntity(list, viewModel.curSpaceLiveData.value!!)
                    DefaultUriRequest(this, "/consignee").putExtra("consigneeEntity", data).start()
                }
    }

    /**
     * Quantities are reset and the rows redrawn first; posting the emptied list then makes the
     * cart observer hide the bar and close the dialog.
     */
    private fun clearCart() {
        viewModel.resetBuyQuantities()
        adapter.notifyDataSetChanged()
        viewModel.cartGoods.clear()
        viewModel.cartGoodsLiveData.postValue(viewModel.cartGoods)
    }

    private fun showClosedDialog(message: String) {
        // Confirming closes this screen, since a closed store cannot take orders.
        DialogUtils.showConfirmDialog(this, "MXPRESSO已打烊", message, "知道了",
                object : ConfirmCallback {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {
                    }
                })
    }

    /**
     * On page one the store is found again by one of two paths; later pages only fetch more goods
     * for the current storeId.
     */
    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        hasMore2 = false
        if (page == 1) {
            if (loadBySpace) {
                viewModel.loadSpaceStore(spaceId)
            } else {
                // Posting a StoreEntity with request set reuses the curSpace observer, so a store
                // chosen by id takes the same path as one found by space lookup.
                viewModel.curSpaceLiveData.postValue(StoreEntity(spaceId, id = storeId, request = true))
            }
        } else {
            viewModel.loadGoodsList(storeId, page)
        }
    }

    override fun getTopPadding(): Float {
        return 1f
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        // After a payment the cart is emptied; after a login, loading is started again through
        // onLoadStateChanged.
        if (eventMessage.type === EventMessage.EventType.PaySuccess) {
            clearCart()
        } else if (eventMessage.type == EventMessage.EventType.LoginSuccess) {
            onLoadStateChanged(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the start of initData.
        EventBus.getDefault().unregister(this)
    }

    private fun showCarDialog() {
        // A new dialog is built on each open and reads the cart straight from the view model, so
        // it always starts from the current totals.
        carDialog =
            TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.mxpresso_bottom_car_list_dialog)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.8f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener {
                    val carList = it.bindView.findViewById<View>(R.id.rvCar) as RecyclerView
                    val btnOk = it.bindView.findViewById<View>(R.id.btn_ok) as TextView
                    val totalPriceView = it.bindView.findViewById<View>(R.id.tv_total_price) as TextView

                    btnOk.text = String.format("选好了(%s份)", viewModel.totalBuyQuantity)
                    totalPriceView.text = String.format("已选商品：%s元", viewModel.totalPrice)
                    val layoutManager = LinearLayoutManager(this)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    val carAdapter = CarGoodsItemListAdapter(viewModel.cartGoods, viewModel)
                    carList.layoutManager = layoutManager
                    carList.adapter = carAdapter

                    // While the dialog is open, changes made through the cart adapter update the
                    // list, total price and button count.
                    viewModel.cartGoodsLiveData.observe(this, Observer { it2 ->
                        if (it2 != null) {
                            carAdapter.notifyDataSetChanged()
                            totalPriceView.text = String.format("已选商品：%s元", viewModel.totalPrice)
                            btnOk.text = String.format("选好了(%s份)", viewModel.totalBuyQuantity)
                        }
                    })
                }
                .addOnClickListener(R.id.btn_ok, R.id.ll_rootView, R.id.ll_content)
                .setOnViewClickListener { _, v, tDialog ->
                    if (v.id != R.id.ll_content) {
                        tDialog.dismiss()
                    }
                }
                .create()
                .show()
    }
}
