/*
 * Shows a filterable list of the user's orders. Five type buttons and three status buttons choose
 * an order type and a payment status. Each change restyles the buttons and asks the view model for
 * the first page. When a result is observed, each order gets type-specific display lines and is
 * handed to the list. The starting selection comes from the string extras "orderType" and
 * "orderStatus". Once the collapsing toolbar scrolls fully out of view, a pinned header appears
 * that sums up the current filter.
 */
package com.lanlaria.ordercenter.ui.activity

import android.arch.lifecycle.Observer
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.base.viewBinder.MarginTopEmptyViewBinder
import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.binding.OrderCenterBinding
import com.lanlaria.ordercenter.entity.OrderAllEntity
import com.lanlaria.ordercenter.entity.OrderAllStatus
import com.lanlaria.ordercenter.entity.OrderType
import com.lanlaria.ordercenter.itemviewbinder.OrderAllItemViewBinder
import com.lanlaria.ordercenter.viewmodel.OrderAllViewModel
import com.safframework.ext.click
import me.drakeet.multitype.ItemViewBinder

class OrderCenterActivity : BaseMvvmMultiTypeListActivity<OrderAllViewModel, OrderCenterBinding>() {

    override fun getViewModelClass(): Class<OrderAllViewModel> {
        return OrderAllViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.order_activity_order_center
    }

    override fun createEmptyEntity(): EmptyEntity {
        return EmptyEntity("没有任何订单", R.drawable.integral_empty, 100)
    }

    override fun createViewBinder(): ItemViewBinder<*, *> {
        return MarginTopEmptyViewBinder()
    }

    // Filter models
    private val typeNames = arrayListOf("会议室", "云打印", "商城", "知识会员", "企业服务")
    /**
     * This list runs parallel to typeNames and typeViews, and typeIndex indexes all three, so a
     * new type must be added to each of them in the same position.
     */
    private val orderTypes = arrayListOf(OrderType.MEETING, OrderType.PRINT, OrderType.COFFEE, OrderType.MT, OrderType.ES)
    /**
     * This runs parallel to statusViews. applyFilter maps index 0 to ALL and 1 to UNPAY, and any
     * other index to PAYED.
     */
    private val statusNames = arrayListOf("全部", "待支付", "已支付")

    private var typeIndex = 0
    private var statusIndex = 0

    private lateinit var typeViews: List<TextView>
    private lateinit var statusViews: List<TextView>

    /**
     * The MT default is overwritten by applyFilter(0) in initData before the first fetch.
     */
    private var orderType: OrderType = OrderType.MT
    private var orderStatus: OrderAllStatus = OrderAllStatus.ALL

    private var headerText = ""

    /**
     * An unknown type code falls back to index 0, the meeting-room type.
     */
    private fun findTypeIndex(type: Int): Int {
        val idx = orderTypes.indexOfFirst { it.type == type }
        return if (idx >= 0) idx else 0
    }

    override fun initData() {
        binding.titleView.setTitle("我的订单")

        adapter.register(OrderAllEntity::class.java, OrderAllItemViewBinder())

        // AppBarLayout scroll listener for collapsing toolbar
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val collapsingToolbarLayout = binding.collapsingToolbarLayout
                com.elvishew.xlog.XLog.d(">>>>>>>>verticalOffset= $verticalOffset>>>height${collapsingToolbarLayout.height}")
                // verticalOffset is zero when the bar is expanded and grows negative as it
                // collapses. For example, with height 300 and offset -300 the sum is 0, so the
                // pinned header is shown.
                if (collapsingToolbarLayout.height + verticalOffset <= 0) {
                    binding.tvTop.text = headerText
                    binding.clTop.show()
                } else {
                    binding.clTop.hide()
                }
            }
        })

        // Init filter views
        typeViews = listOf(binding.tvType1, binding.tvType2, binding.tvType3, binding.tvType4, binding.tvType5)
        statusViews = listOf(binding.tvStatus1, binding.tvStatus2, binding.tvStatus3)

        // Apply initial filter values from intent extras
        try {
            // If parsing fails, the exception is swallowed and the earlier indices remain. If
            // orderType parses but orderStatus does not, only typeIndex changes. statusIndex is
            // not range-checked: a value like 5 filters as PAYED and labels the header with the
            // last status name, but no status button is highlighted.
            typeIndex = findTypeIndex(Integer.parseInt((intent.getStringExtra("orderType") ?: "0")))
            statusIndex = Integer.parseInt((intent.getStringExtra("orderStatus") ?: "0"))
        } catch (e: Exception) {
            // ignore parse errors
        }

        // This must run after typeViews and statusViews are assigned, because applyFilter iterates
        // both lateinit lists.
        applyFilter(0)

        // Click listeners for type buttons
        typeViews.forEachIndexed { index, tv ->
            tv.click {
                // Picking a type resets the status to the first entry, "全部".
                typeIndex = index; statusIndex = 0; applyFilter(3)
            }
        }

        // Click listeners for status buttons
        statusViews.forEachIndexed { index, tv ->
            tv.click {
                statusIndex = index; applyFilter(3)
            }
        }

        viewModel.orderAllResult.observe(this, Observer {
            it?.let {
                dismissLoading()
                // The base class uses hasMore, taken from has_more == 1, to decide whether further
                // pages can be loaded.
                if (it.isSuccess(this)) {
                    hasMore = it.data.has_more == 1
                    // Populate itemList for each order entity
                    it.data.list.forEach { entity ->
                        val itemList = ArrayList<String>()
                        // The branch reads the orderType field as it is when the result arrives,
                        // so the lines and the title below follow the filter selected at that
                        // moment.
                        when (orderType.type) {
                            OrderType.MT.type -> {
                                itemList.add("类型：%s".format(entity.goods_type))
                                itemList.add("订单价格：%s".format(entity.order_total_price))
                            }
                            OrderType.COFFEE.type -> {
                                itemList.add("消费商品：%s".format(entity.getGoodName()))
                                itemList.add("订单价格：%s".format(entity.pay_price))
                            }
                            OrderType.PRINT.type -> {
                                itemList.add("打印文件：%s".format(entity.file_name))
                                itemList.add("打印数量：%s".format(entity.total_count_str))
                                itemList.add("打印时间：%s".format(entity.created_at))
                                itemList.add("订单价格：%s".format(entity.order_total_price))
                            }
                            OrderType.MEETING.type -> {
                                itemList.add("会议室位置：%s".format(entity.office_info?.office_name))
                                itemList.add("会议时间：%s %s-%s".format(
                                    entity.order_info?.order_date,
                                    entity.order_info?.order_start,
                                    entity.order_info?.order_end
                                ))
                                itemList.add("订单价格：%s".format(entity.order_info?.order_total_price))
                                // Meeting orders take their status text from the nested
                                // order_info. It becomes an empty string when that object or its
                                // status_desc is null.
                                entity.status_name = entity.order_info?.status_desc ?: ""
                            }
                            else -> {
                                // This branch covers ES and any type not matched above.
                                itemList.add("服务名称：%s".format(entity.goods_name))
                                itemList.add("订单价格：%s".format(entity.total_price))
                            }
                        }
                        entity.title = typeNames[typeIndex]
                        entity.myOrderType = orderType
                        entity.itemList = itemList
                    }
                    // The list is passed after each entity has been filled in with its title, type
                    // and display lines.
                    showData(it.data.list)
                }
            }
        })
    }

    /**
     * Derives the enum filter from the two indices, restarts at page 1, restyles every button and
     * rebuilds the header text. It then passes load on to onLoadStateChanged, which runs the
     * fetch.
     */
    private fun applyFilter(load: Int) {
        orderType = orderTypes[typeIndex]
        orderStatus = when (statusIndex) {
            0 -> OrderAllStatus.ALL
            1 -> OrderAllStatus.UNPAY
            else -> OrderAllStatus.PAYED
        }
        // The page is reset so that a filter change always fetches from the first page.
        page = 1

        // Update type buttons
        typeViews.forEachIndexed { i, tv ->
            tv.text = typeNames[i]
            if (i == typeIndex) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.theme_gold))
                tv.background = ContextCompat.getDrawable(this, R.drawable.order_share_gold_1)
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
                tv.background = ContextCompat.getDrawable(this, R.drawable.order_share_gray_1)
            }
        }

        // Update status buttons
        statusViews.forEachIndexed { i, tv ->
            tv.text = statusNames[i]
            if (i == statusIndex) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.theme_gold))
                tv.background = ContextCompat.getDrawable(this, R.drawable.order_share_gold_1)
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
                tv.background = ContextCompat.getDrawable(this, R.drawable.order_share_gray_1)
            }
        }

        // getOrElse keeps an out-of-range statusIndex from throwing. An index of 7 yields the last
        // name, "已支付", which matches the PAYED filter chosen above.
        headerText = "类型：%s  状态：%s".format(typeNames[typeIndex], statusNames.getOrElse(statusIndex) { statusNames.last() })

        onLoadStateChanged(load)
    }

    override fun onLoadStateChanged(load: Int) {
        super.onLoadStateChanged(load)
        // The fetch uses the orderType, orderStatus and page fields last set by applyFilter.
        viewModel.fetchOrders(orderType, orderStatus, page)
    }

}
