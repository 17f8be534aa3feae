/*
 * Renders each coupon as a row with a radio button and lets the user pick one. Selection state
 * lives in the view model's couponEntity LiveData. Each row observes it and ticks its radio when
 * the selected coupon's id matches its own. Tapping a row sets that LiveData, broadcasts the
 * coupon as JSON over EventBus and closes the activity.
 */
package com.lanlaria.ordercenter.itemviewbinder

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.binding.CouponItemBinding
import com.lanlaria.ordercenter.entity.CouponEntity
import com.lanlaria.ordercenter.ui.activity.SelectCouponActivity
import com.lanlaria.ordercenter.viewmodel.SelectCouponViewModel
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class SelectCouponItemViewBinder(val activity: SelectCouponActivity,private val viewModel:SelectCouponViewModel):
        ItemViewBinder<CouponEntity,SelectCouponItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: CouponEntity) {
        bindCoupon(holder,item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return inflateViewHolder(inflater,parent)
    }

    protected fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates through DataBindingUtil so bindCoupon can later get the binding back from the
        // view. It passes false for attach because RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(inflater.context),R.layout.order_coupon_item_view_binder, parent, false)
        val view:View=binding.root
        return ViewHolder(view)
    }

    protected fun bindCoupon(holder: ViewHolder, couponBean: CouponEntity) {
        // This only works for views created by inflateViewHolder; any other view has no binding
        // and the call throws.
        val binding= DataBindingUtil.getBinding<CouponItemBinding>(holder.itemView)!!
        // The observer is tied to the activity's lifecycle and registered again on every bind.
        viewModel.couponEntity.observe(activity, CouponCheckObserver(binding,couponBean))
        // 400ms 内只响应一次点击
        RxView.clicks(binding.couponView).throttleFirst(400,TimeUnit.MILLISECONDS).subscribe {
            // postValue delivers the update on the main thread later, so matching rows refresh
            // their radio after this handler returns.
            viewModel.couponEntity.postValue(couponBean)
            EventBus.getDefault().post(EventMessage(EventMessage.EventType.SelectCoupon,Gson().toJson(couponBean)))
            activity.finish()
        }
        binding.couponView.couponEntity=couponBean
    }
    private class CouponCheckObserver(val binding: CouponItemBinding, val couponBean: CouponEntity): Observer<CouponEntity> {
        override fun onChanged(couponEntity: CouponEntity?) {
            couponEntity?.let {
                updateChecked(it)
            }
        }
        public fun updateChecked(couponEntity: CouponEntity) {
            // TextUtils.equals counts two null ids as equal, so the radio is ticked in that case
            // too.
            binding.couponRadio.isChecked= TextUtils.equals(couponEntity.id, couponBean.id)
        }
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
