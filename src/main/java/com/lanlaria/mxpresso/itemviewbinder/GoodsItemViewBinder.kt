/*
 * Binds each Goods row of a multitype list, showing cover, name, starting price and bought
 * quantity, and turns plus and minus taps into cart changes through MxpressoViewModel. Plus on
 * goods without attributes fetches the store's standard products and uses the first one's price
 * and id. Plus on goods with attributes fetches the same list, keeps it in goodsList, and opens a
 * bottom dialog where the chosen attribute ids are joined into a key that is looked up in
 * goodsList. Every quantity change is posted to updateGoodsLiveData and sent to addToCart with a
 * +1 or -1 delta.
 */
package com.lanlaria.mxpresso.itemviewbinder

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.databinding.CartItemBinding
import com.lanlaria.mxpresso.entity.Goods
import com.lanlaria.mxpresso.entity.PlusGoodsFromType
import com.lanlaria.mxpresso.entity.StandardGoods
import com.lanlaria.mxpresso.entity.StandardGoodsVO
import com.lanlaria.mxpresso.entity.UpdateGoods
import com.lanlaria.mxpresso.ui.activity.MxpressoActivity
import com.lanlaria.mxpresso.ui.adapter.AttrListAdapter
import com.lanlaria.mxpresso.viewmodel.MxpressoViewModel
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener
import com.timmy.tdialog.listener.OnViewClickListener

import java.util.concurrent.TimeUnit

import me.drakeet.multitype.ItemViewBinder

/**
 * activity supplies the loading indicator, the fragment manager for the dialog and the lifecycle
 * owner for the dialog's observer; viewModel receives every quantity change.
 */
class GoodsItemViewBinder(val activity: MxpressoActivity,
                          private val viewModel: MxpressoViewModel) : ItemViewBinder<Goods, GoodsItemViewBinder.ViewHolder>() {

    /**
     * Standard products from the most recent fetch made in loadStandardGoods; shared by all rows
     * and replaced on each fetch, so findStandardGoods always searches the list of the goods whose
     * dialog was opened last.
     */
    private var goodsList: List<StandardGoods> = arrayListOf()

    /**
     * The holder keeps only the root view; onBindViewHolder gets the binding back from that view
     * with DataBindingUtil.getBinding.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GoodsItemViewBinder.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(inflater.context), R.layout.mxpresso_goods_view_binder, parent, false)
        val rootView = binding.root

        return GoodsItemViewBinder.ViewHolder(rootView)
    }

    // The list position is shifted by one before it is posted
    private fun postGoodsUpdate(position: Int, goods: Goods) {
        viewModel.updateGoodsLiveData.setValue(UpdateGoods(position - 1, goods))
    }

    //加载该商品的标准商品库
    private fun loadStandardGoods(position: Int, goods: Goods) {
        // The loading indicator is dismissed on both success and failure; the dialog opens only
        // when the response passes isSuccess, and a failure leaves goodsList unchanged.
        activity.showLoading()
        ApiHelper.getService().fetchStoreGoodsList(goods.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<StandardGoodsVO>>() {
                    override fun onSuccess(baseEntity: BaseEntity<StandardGoodsVO>) {
                        activity.dismissLoading()
                        if (baseEntity.isSuccess(activity)) {
                            goodsList = baseEntity.data.list
                            showAttrDialog(position, goods)
                        }
                    }

                    override fun onFailure(message: String) {
                        activity.dismissLoading()
                    }
                })

    }


    //通过product_ids在标准商品库中找到该标准商品
    private fun findStandardGoods(product_ids: String): StandardGoods? {
        // Linear scan that returns the first entry whose base_attr_ids equals the key exactly, so
        // order matters: "3,7" matches "3,7" but not "7,3". It returns null when nothing matches
        // or goodsList is empty.
        goodsList.forEach {
            if (TextUtils.equals(it.base_attr_ids, product_ids)) {
                return it
            }
        }
        return null
    }

    override fun onBindViewHolder(holder: GoodsItemViewBinder.ViewHolder, item: Goods) {
        val binding: CartItemBinding? =
                DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            Glide.with(holder.itemView.context).load(item.cover).into(binding.ivPic)

            binding.tvNickName.text = item.name
            binding.tvName.text = String.format("¥%s 起", item.min_price)
            binding.tvBuyQuantity.text = String.format("%s", item.buyQuantity)
            // A quantity of zero or less hides the badge, so rows not in the cart show no count.
            binding.tvBuyQuantity.visibility = if (item.buyQuantity <= 0) View.GONE else View.VISIBLE

            //加
            RxView.clicks(binding.btnPlus).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe({
                // Both buttons drop taps that come within 400 ms of the first tap. Goods without
                // attributes are added straight away, and goods with attributes go through the
                // selection dialog instead.
                if (item.goods_attr == null || item.goods_attr.isEmpty()) {
                    ApiHelper.getService().fetchStoreGoodsList(item.id)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(object : HttpObserver<BaseEntity<StandardGoodsVO>>() {
                                override fun onSuccess(baseEntity: BaseEntity<StandardGoodsVO>) {
                                    if (baseEntity.isSuccess(activity)) {
                                        // An unsuccessful response or an empty product list leaves
                                        // the quantity and the cart unchanged.
                                        if (baseEntity.data?.list != null && !baseEntity.data?.list!!.isEmpty()) {
                                            item.car_price = baseEntity.data.list[0].price
                                            item.car_id = baseEntity.data.list[0].id
                                            item.buyQuantity += 1
                                            // The position is read from the holder when the
                                            // response arrives, not when the tap happened.
                                            postGoodsUpdate(holder.adapterPosition, item)
                                            viewModel.addToCart(1, item, PlusGoodsFromType.LIST.fromType)
                                        }
                                    }
                                }

                                override fun onFailure(message: String) {

                                }
                            })
                } else {
                    loadStandardGoods(holder.adapterPosition, item)
                }
            })

            //减
            RxView.clicks(binding.btnReduce).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe({
                // The check keeps this button from taking the quantity below zero; at zero a tap
                // does nothing.
                if (item.buyQuantity > 0) {
                    item.buyQuantity -= 1;
                    postGoodsUpdate(holder.adapterPosition, item)
                    viewModel.addToCart(-1, item, PlusGoodsFromType.LIST.fromType)
                }
            })
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * standardGoods and live are captured by both dialog listeners. The observer sets
     * standardGoods each time a selection changes, and the confirm button reads it. position is
     * the value captured when the fetch began.
     */
    private fun showAttrDialog(position: Int, goods: Goods) {
        var standardGoods: StandardGoods? = null
        /**
         * Handed to AttrListAdapter; each value posted to it makes the observer below recompute
         * the selection, and the Boolean itself is not read.
         */
        val live: MutableLiveData<Boolean> = MutableLiveData()
        TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.mxpresso_bottom_dialog)
                .setScreenWidthAspect(activity, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(object : OnBindViewListener {
                    override fun bindView(viewHolder: BindViewHolder) {
                        val imageView: ImageView = viewHolder.bindView.findViewById<View>(R.id.ivPic) as ImageView
                        val title: TextView = viewHolder.bindView.findViewById<View>(R.id.tvNickName) as TextView
                        val mPrice: TextView = viewHolder.bindView.findViewById<View>(R.id.tvPrice) as TextView
                        val mAttrRecycler: RecyclerView = viewHolder.bindView.findViewById<View>(R.id.rvAttr) as RecyclerView
                        val okBtn: TextView = viewHolder.bindView.findViewById<View>(R.id.btn_ok) as TextView

                        imageView.setFocusableInTouchMode(true);
                        imageView.requestFocus(0)

                        Glide.with(activity).load(goods.cover).into(imageView)
                        title.text = goods.name

                        // Without goods_attr no adapter is set and the observer below does
                        // nothing, so standardGoods stays null and confirm never adds anything.
                        if (goods.goods_attr != null) {
                            val attrListAdapter = AttrListAdapter(goods.goods_attr, live)

                            val layoutManager = LinearLayoutManager(activity)
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            mAttrRecycler.layoutManager = layoutManager
                            mAttrRecycler.adapter = attrListAdapter
                        }

                        live.observe(activity, Observer {
                            if (goods.goods_attr != null) {
                                // Keys are built with a trailing separator and trimmed afterwards.
                                // For example, chosen values with ids 3 and 7 named Large and Hot
                                // give "3,7," and "Large/Hot/", which become the key "3,7" and the
                                // remark "Large/Hot". Attributes whose goods_attr is null are
                                // skipped.
                                var attr_id = ""
                                var attr_name = ""
                                val curAttr = arrayListOf<Int>()
                                goods.goods_attr.forEach {
                                    val ga = it.goods_attr
                                    if (ga != null) {
                                        attr_id += String.format("%s,", ga.id)
                                        attr_name += String.format("%s/", ga.name)
                                        curAttr.add(ga.id)
                                    }
                                }
                                if (!TextUtils.isEmpty(attr_name) && attr_name.contains("/")) {
                                    goods.remark = attr_name.substring(0, attr_name.length - 1)
                                }

                                //找到当前选中的规格
                                if (!TextUtils.isEmpty(attr_id) && attr_id.contains(",")) {
                                    // The trailing comma is cut off so the key matches the
                                    // comma-joined base_attr_ids format.
                                    val product_ids = attr_id.substring(0, attr_id.length - 1)

                                    XLog.d(">>>>>>>>baseAttrIds=$product_ids")
                                    standardGoods = findStandardGoods(product_ids)
                                    // On a match the chosen ids, price and id are written onto
                                    // goods for addToCart, and the header switches to the standard
                                    // product's price, cover and name.
                                    if (standardGoods != null) {
                                        goods.curAttr = curAttr
                                        goods.car_price = standardGoods?.price ?:""
                                        goods.car_id = standardGoods?.id ?:""
                                        mPrice.text = String.format("¥%s", standardGoods?.price)
                                        Glide.with(activity).load(standardGoods?.cover).into(imageView)
                                        title.text = standardGoods?.name
                                        okBtn.setBackgroundColor(activity.resources.getColor(R.color.theme_gold))
                                        okBtn.isClickable = true
                                        okBtn.text = "选好了"
                                    } else {
                                        mPrice.text = "暂时无货"
                                        okBtn.setBackgroundColor(activity.resources.getColor(R.color.text_gray))
                                        okBtn.text = "暂时无货"
                                        okBtn.isClickable = false
                                    }
                                }
                            }
                        })
                    }
                })
                .addOnClickListener(R.id.btn_ok, R.id.rl_rootView, R.id.scrollView, R.id.cl_bottom)
                .setOnViewClickListener(object : OnViewClickListener {
                    override fun onViewClick(viewHolder: BindViewHolder, view: View, tDialog: TDialog) {
                        when (view.id) {
                            R.id.btn_ok -> {
                                // Returns without dismissing, so the dialog stays open until a
                                // matching combination is chosen.
                                if (standardGoods == null) return
                                goods.buyQuantity += 1
                                // Posts the same way as the list buttons: one more in the
                                // quantity, then a +1 delta to the cart.
                                postGoodsUpdate(position, goods)
                                viewModel.addToCart(1, goods, PlusGoodsFromType.LIST.fromType)
                                tDialog.dismiss()
                            }
                            // A tap on the root layout closes the dialog without changing the
                            // cart.
                            R.id.rl_rootView -> {
                                tDialog.dismiss()
                            }
                            // scrollView and cl_bottom are registered with empty branches, so a
                            // click on them does nothing here.
                            R.id.scrollView -> {
                            }
                            R.id.cl_bottom -> {
                            }
                        }
                    }
                })
                .create()
                .show()
    }

}
